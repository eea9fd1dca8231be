/*
 * Builds the blocking screen's view binding and drives its ad container and exit navigation, with
 * one class serving as several callbacks chosen by the mode fixed at construction. invoke switches
 * on mode: mode 0 inflates the layout, checks each required child view and returns the binding,
 * while every other mode calls runAction and returns Unit. runAction changes the ad container's
 * visibility for modes 1 and 2, and for any other mode either closes the activity or opens the
 * home screen.
 */
package sms.app.messages.app.message.box.message.me.blocking;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.binding.ActivityBlockingBinding;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.common.customviews.PreferenceView;
import sms.app.messages.app.message.box.message.me.adlist.NavigationHelper;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.presenter.block.activity.BlockingActivity;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/**
 * Mode 0 inflates the blocking screen binding, mode 1 hides and mode 2 shows the ad container,
 * any other mode leaves the screen.
 */
public final class BlockingAdsLambda extends Lambda implements Function0 {

   /**
    * Read on every call to pick the behaviour; it never changes after construction.
    */
   public final int mode;
   public final BlockingActivity activity;

   public BlockingAdsLambda(BlockingActivity activity, int mode) {
      super(0);
      this.mode = mode;
      this.activity = activity;
   }

   /**
    * invoke never calls this for mode 0, so the default branch here is reached only by modes other
    * than 0, 1 and 2.
    */
   public final void runAction() {

      switch(this.mode) {
      default:

      // With a previous screen, finishing is enough; otherwise the home activity is started
      // instead, and this activity is not finished in that branch.
      if (NavigationHelper.hasPreviousScreen(this.activity)) {
         this.activity.finish();
      } else {
         this.activity.startActivity(new Intent(this.activity, HomeActivity.class), null);
      }
         break;
      case 1: {
         int state = BlockingActivity.DEFAULT_STATE;
         View adsLay = this.activity.getBinding().adsLay;
         Intrinsics.checkNotNullExpressionValue(adsLay, "binding.adsLay");

         // 8 is View.GONE; the check makes a repeated hide request do nothing when the container
         // is already gone.
         if (adsLay.getVisibility() != 8) {
            adsLay.setVisibility(8);
            return;
         }
         break;
      }
      case 2: {
         int state = BlockingActivity.DEFAULT_STATE;
         View adsLay = this.activity.getBinding().adsLay;
         Intrinsics.checkNotNullExpressionValue(adsLay, "binding.adsLay");

         // 0 is View.VISIBLE; as in mode 1, visibility changes only when the container is not
         // already shown.
         if (adsLay.getVisibility() != 0) {
            adsLay.setVisibility(0);
            return;
         }
         break;
      }
      }

   }

   @Override
   public final Object invoke() {
      switch(this.mode) {
      case 0: {
         // Inflated with no parent and without attaching, so the returned view is the layout's own
         // root and becomes the binding's root.
         View view = this.activity.getLayoutInflater().inflate(R.layout.activity_blocking, null, false);
         // id always holds the ID of the view being looked up, so when a lookup returns null the
         // exception below names exactly that view; for example, if clDrop is missing, id is
         // R.id.clDrop when the chain falls through.
         int id = R.id.adsLay;
         FrameLayout adsLay = (FrameLayout) ViewFinder.findChildViewById(view, R.id.adsLay);
         if (adsLay != null) {
            id = R.id.cl_conv_click;
            if ((ConstraintLayout) ViewFinder.findChildViewById(view, R.id.cl_conv_click) != null) {
               id = R.id.clDrop;
               ConstraintLayout clDrop = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.clDrop);
               if (clDrop != null) {
                  id = R.id.divider;
                  View divider = ViewFinder.findChildViewById(view, R.id.divider);
                  if (divider != null) {
                     id = R.id.drop;
                     PreferenceView drop = (PreferenceView) ViewFinder.findChildViewById(view, R.id.drop);
                     if (drop != null) {
                        id = R.id.ivPro;
                        AppCompatImageView ivPro = (AppCompatImageView) ViewFinder.findChildViewById(view, R.id.ivPro);
                        if (ivPro != null) {
                           // The root is cast to ConstraintLayout and passed to the binding twice,
                           // once as its root and once as its container.
                           ConstraintLayout main = (ConstraintLayout) view;
                           id = R.id.rv_conversations;
                           RecyclerView rvConversations = (RecyclerView) ViewFinder.findChildViewById(view, R.id.rv_conversations);
                           if (rvConversations != null) {
                              id = R.id.toolbar;
                              Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                              if (toolbar != null) {
                                 id = R.id.toolbarSubtitle;
                                 MessagesTextView toolbarSubtitle = (MessagesTextView) ViewFinder.findChildViewById(view, R.id.toolbarSubtitle);
                                 if (toolbarSubtitle != null) {
                                    id = R.id.toolbarTitle;
                                    MessagesTextView toolbarTitle = (MessagesTextView) ViewFinder.findChildViewById(view, R.id.toolbarTitle);
                                    if (toolbarTitle != null) {
                                       id = R.id.tv_no_block_list;
                                       MessagesTextView tvNoBlockList = (MessagesTextView) ViewFinder.findChildViewById(view, R.id.tv_no_block_list);
                                       if (tvNoBlockList != null) {
                                          return new ActivityBlockingBinding(main, adsLay, clDrop, divider, drop, ivPro,
                                                  main, rvConversations, toolbar, toolbarSubtitle, toolbarTitle,
                                                  tvNoBlockList);
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
         // Reached only when a required child is missing; getResourceName turns the stored ID into
         // its resource name for the message.
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      // Modes 1, 2 and any other value all go through runAction, which switches on mode itself.
      case 1:
         this.runAction();
         return Unit.INSTANCE;
      case 2:
         this.runAction();
         return Unit.INSTANCE;
      default:
         this.runAction();
         return Unit.INSTANCE;
      }

   }
}
