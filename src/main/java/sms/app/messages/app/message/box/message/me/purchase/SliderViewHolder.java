/*
 * Draws one paywall slide and controls its Lottie animation. bind reads the adapter's slider type.
 * For gif and image it loads the asset into the banner image through PaywallConfig's image loader
 * and hides the Lottie view; for anim it shows the Lottie view, loads it from the asset URL and
 * attaches a PayWallAnimatorListener. It then sets the title, description and their colors and
 * installs a kind 0 SliderTouchListener. That listener's events come back to handleTouch, which
 * pauses or resumes the animation and tells the adapter's listener. playAnimation starts the
 * Lottie view only in anim mode.
 */
package sms.app.messages.app.message.box.message.me.purchase;

import android.util.Log;
import android.view.MotionEvent;

import com.airbnb.lottie.LottieAnimationView;
import com.selrabex.common.utilities.subscription.activity.PayWallActivity;
import com.selrabex.common.utilities.subscription.slider.SliderData;

import sms.app.messages.app.message.box.message.me.R;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.paywall.PaywallConfig;
import sms.app.messages.app.message.box.message.me.databinding.AnimationTracker;
import sms.app.messages.app.message.box.message.me.paywallui.PayWallAnimatorListener;
import sms.app.messages.app.message.box.message.me.paywallui.PayWallBillingListener;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class SliderViewHolder extends BaseViewHolder {
   /**
    * Source of the slider type, context and listener for bind, playAnimation and handleTouch.
    */
   public final SliderAdapter adapter;
   private final AnimationTracker binding;

   public SliderViewHolder(SliderAdapter adapter, AnimationTracker binding) {
      super(binding.getRoot());
      this.adapter = adapter;
      this.binding = binding;
   }

   // Pauses the animation while the slide is pressed and resumes it on release
   public static void handleTouch(SliderAdapter adapter, SliderViewHolder holder, MotionEvent event) {
      // Gets the adapter and holder as arguments because SliderTouchListener calls it statically
      // with the pair stored at bind time.
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      Intrinsics.checkNotNullParameter(holder, "this$1");
      PayWallBillingListener listener;
      // Only actions 0 (down), 1 (up) and 3 (cancel) are handled; the listener is told for every slider type,
      // the Lottie view only for "anim".
      switch (event.getAction()) {
         case 0:
            if (Intrinsics.areEqual(adapter.getSliderType(), "anim")) {
               holder.binding.lottieView.pauseAnimation();
            }

            listener = adapter.getAnimListener();
            // A press passes true and a release or cancel passes false; a null listener is skipped
            // without affecting the animation.
            if (listener != null) {
               listener.setSliderRunning(true);
            }
            break;
         // Cancel is handled like release, so a gesture taken over by a parent, such as a scroll,
         // still resumes the animation and clears the running flag.
         case 1:
         case 3:
            if (Intrinsics.areEqual(adapter.getSliderType(), "anim")) {
               holder.binding.lottieView.resumeAnimation();
            }

            listener = adapter.getAnimListener();
            if (listener != null) {
               listener.setSliderRunning(false);
            }
      }

   }

   public final void bind(SliderData data) {
      SliderAdapter adapter = this.adapter;
      // Each case compares the type's hash and then confirms with equals; any other type changes
      // neither view's visibility and goes straight to the text.
      switch (adapter.getSliderType().hashCode()) {
         case 102340:
            if (adapter.getSliderType().equals("gif")) {
               Log.e("DemoInfiniteAdapter", "getType: gif");
               // 8 hides the Lottie view and 0 shows the banner, so a reused holder that last
               // showed an animation switches back to the image.
               this.binding.lottieView.setVisibility(8);
               this.binding.ivBanner.setVisibility(0);
               PaywallConfig.getSliderImageLoader().invoke(this.binding.ivBanner, data.getAsset(), adapter.getContext().getResources().getInteger(R.integer.SLIDER_TYPE_GIF));
            }
            break;
         case 2998801:
            // An anim slide with an empty asset leaves both views as a previous bind set them.
            if (adapter.getSliderType().equals("anim") && data.getAsset().length() > 0) {
               Log.e("DemoInfiniteAdapter", "getType: anim");
               this.binding.lottieView.setVisibility(0);
               this.binding.ivBanner.setVisibility(8);

               // Any exception while loading or attaching is printed and bind goes on to the text;
               // this includes a context that isn't a PayWallActivity failing the cast.
               try {
                  LottieAnimationView lottieView = this.binding.lottieView;
                  lottieView.setAnimationFromUrl(data.getAsset());
                  // While it plays, the paywall's auto-scroll waits (PayWallAnimatorListener).
                  lottieView.removeAllAnimatorListeners();
                  // The listeners were cleared just above, so a reused holder ends up with only
                  // this one, not one per bind.
                  lottieView.addAnimatorListener(new PayWallAnimatorListener((PayWallActivity) adapter.getContext(), this.binding));
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
            break;
         case 100313435:
            if (adapter.getSliderType().equals("image")) {
               Log.e("DemoInfiniteAdapter", "getType: image");
               this.binding.lottieView.setVisibility(8);
               this.binding.ivBanner.setVisibility(0);
               PaywallConfig.getSliderImageLoader().invoke(this.binding.ivBanner, data.getAsset(), adapter.getContext().getResources().getInteger(R.integer.SLIDER_TYPE_IMAGE));
            }
      }

      this.binding.title.setText(data.getTitle());
      this.binding.description.setText(data.getDescription());
      this.binding.title.setTextColor(PaywallConfig.getSliderTitleColor(adapter.getContext()));
      this.binding.description.setTextColor(PaywallConfig.getSliderDescColor(adapter.getContext()));
      // setOnTouchListener replaces the previous listener, so rebinding leaves one listener tied
      // to this adapter and holder.
      this.binding.sliderItem.setOnTouchListener(new SliderTouchListener(0, adapter, this));
   }

   public final void playAnimation() {
      // For gif and image slides the Lottie view is hidden, so nothing starts.
      if (Intrinsics.areEqual(this.adapter.getSliderType(), "anim")) {
         this.binding.lottieView.playAnimation();
      }

   }

   public final AnimationTracker getBinding() {
      return this.binding;
   }
}
