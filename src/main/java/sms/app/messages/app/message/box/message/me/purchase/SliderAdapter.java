/*
 * Supplies the paywall slider with one SliderViewHolder per SliderData entry in frags.
 * onCreateViewHolder inflates the slide layout, checks that each required child view exists and
 * wraps them in an AnimationTracker. onBindViewHolder hands the matching entry to the holder's
 * bind. Holders read the context, slider type and animation listener back through this adapter's
 * getters, so every slide shares these values.
 */
package sms.app.messages.app.message.box.message.me.purchase;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selrabex.common.utilities.subscription.customview.CustomTextView;
import com.selrabex.common.utilities.subscription.slider.SliderData;

import java.util.ArrayList;

import sms.app.messages.app.message.box.message.me.R;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.databinding.AnimationTracker;
import sms.app.messages.app.message.box.message.me.focus.ViewInflater;
import sms.app.messages.app.message.box.message.me.paywallui.PayWallBillingListener;
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

public final class SliderAdapter extends BaseAdapter {
   /**
    * Besides resources and colors, holders cast it to PayWallActivity when the slider type is
    * anim.
    */
   private Context context;
   /**
    * The constructor doesn't check it for null; getItemCount calls size on it, so the list must be
    * set before the slider asks for its count.
    */
   private ArrayList<SliderData> frags;
   /**
    * May be null; holders skip it then, so touches still pause and resume animations without
    * reporting.
    */
   private final PayWallBillingListener animListener;
   /**
    * gif, anim or image selects how each slide shows its asset; bind hashes it, so it must not be
    * null once slides are bound.
    */
   private final String sliderType;

   public SliderAdapter(Context context, ArrayList<SliderData> frags, String sliderType, PayWallBillingListener animListener) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
      this.frags = frags;
      this.sliderType = sliderType;
      this.animListener = animListener;
   }

   @Override
   public final int getItemCount() {
      return this.frags.size();
   }

   /**
    * The cast holds because onCreateViewHolder returns only SliderViewHolder instances.
    */
   @Override
   public final void onBindViewHolder(BaseViewHolder holder, int position) {
      ((SliderViewHolder)holder).bind((SliderData)this.frags.get(position));
   }

   @Override
   public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
      Intrinsics.checkNotNullParameter(recyclerView, "parent");
      View view = ViewInflater.inflate(recyclerView, R.layout.sub_item_slider, recyclerView, false);
      // id of the view reported when the layout is missing one
      int missingId = R.id.cardView;
      // Lookups run in a fixed order and missingId is advanced just before each one, so when a
      // lookup returns null it still holds that view's id. Example: if iv_banner is absent,
      // missingId is iv_banner when the chain stops and the exception names it.
      CardView cardView = (CardView) ViewFinder.findView(view, R.id.cardView);
      if (cardView != null) {
         missingId = R.id.detailView;
         LinearLayout detailView = (LinearLayout) ViewFinder.findView(view, R.id.detailView);
         if(detailView != null) {
            missingId = R.id.iv_banner;
            ImageView ivBanner = (ImageView) ViewFinder.findView(view, R.id.iv_banner);
            if(ivBanner != null) {
               missingId = R.id.llSliderItem;
               LinearLayout llSliderItem = (LinearLayout) ViewFinder.findView(view, R.id.llSliderItem);
               if(llSliderItem != null) {
                  missingId = R.id.lv_banner;
                  LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findView(view, R.id.lv_banner);
                  if(lottieAnimationView != null) {
                     missingId = R.id.tv_sub_title;
                     CustomTextView tvSubTitle = (CustomTextView) ViewFinder.findView(view, R.id.tv_sub_title);
                     if(tvSubTitle != null) {
                        missingId = R.id.tv_title;
                        CustomTextView tvTitle = (CustomTextView) ViewFinder.findView(view, R.id.tv_title);
                        if(tvTitle != null) {
                           // The layout's root must be a RelativeLayout; cardView and detailView
                           // are only checked for presence and are not kept in the tracker.
                           RelativeLayout root = (RelativeLayout)view;
                           AnimationTracker animationTracker = new AnimationTracker(root, ivBanner, llSliderItem, lottieAnimationView, tvSubTitle, tvTitle);
                           return new SliderViewHolder(this, animationTracker);
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null; the message ends with that id's resource
      // name.
      String message = "Missing required view with ID: ";
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException(message.concat(resourceName));
   }

   public final ArrayList<SliderData> getFrags() {
      return this.frags;
   }

   public final PayWallBillingListener getAnimListener() {
      return this.animListener;
   }

   public final Context getContext() {
      return this.context;
   }

   public final String getSliderType() {
      return this.sliderType;
   }
}
