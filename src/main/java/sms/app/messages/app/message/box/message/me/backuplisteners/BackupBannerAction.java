/*
 * Supplies one no-argument callback for BackupActivity, and the index given at construction picks
 * what it does. Index 0 inflates the backup layout and builds a BackupBinding. It looks up each
 * required child view in a fixed order and throws as soon as one is absent. Indices 1 and 2 hide
 * or show the banner container held by the activity's current binding, and any other index
 * finishes the activity. invoke is the single entry point: it returns the new binding for index 0
 * and Unit for every other index, so only index-0 callers have a result to use.
 */
package sms.app.messages.app.message.box.message.me.backuplisteners;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.binding.ToolbarBinding;
import sms.app.messages.app.message.box.message.me.binding.BackupBinding;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.presenter.backup.activity.BackupActivity;

/**
 * Extends Kotlin's Lambda and implements Function0, so the same object can be handed to any code
 * expecting a no-argument Kotlin function.
 */
public final class BackupBannerAction extends Lambda implements Function0 {
   /**
    * Chooses the behaviour: 0 builds the binding, 1 hides the banner, 2 shows it, and any other
    * value finishes the activity.
    */
   public final int index;
   /**
    * Activity whose layout inflater, binding and lifecycle the action works on; the reference is
    * held for as long as this object lives.
    */
   public final BackupActivity activity;

   public BackupBannerAction(BackupActivity activity, int index) {
      // The arity passed to Lambda is 0 to match Function0's invoke, which takes no arguments.
      super(0);
      this.index = index;
      this.activity = activity;
   }

   /**
    * Does the work for every index except 0. invoke sends 1, 2 and all other non-zero values here,
    * and handles 0 itself before reaching this method. If this method were called with index 0, it
    * would fall to the default branch and finish the activity.
    */
   public final void applyBannerState() {
      int initialState;
      View banner;
      switch(this.index) {
      case 1:
         initialState = BackupActivity.initialState;
         // Reads admobBanner from the binding the activity already holds, not from a newly
         // inflated one, so it acts on the views currently on screen.
         banner = this.activity.getBinding().admobBanner;
         Intrinsics.checkNotNullExpressionValue(banner, "binding.admobBanner");
         // Visibility is written only when it differs from 8 (View.GONE), so repeated hide calls
         // leave an already hidden banner untouched.
         if (banner.getVisibility() != 8) {
            banner.setVisibility(8);
         }

         return;
      case 2:
         initialState = BackupActivity.initialState;
         // The same banner view as in case 1, now being made visible.
         banner = this.activity.getBinding().admobBanner;
         Intrinsics.checkNotNullExpressionValue(banner, "binding.admobBanner");
         // Same guard for the shown state, where 0 is View.VISIBLE.
         if (banner.getVisibility() != 0) {
            banner.setVisibility(0);
         }

         return;
      default:
         // Every index other than 1 or 2, negative values included, closes the screen instead of
         // touching the banner.
         this.activity.finish();
      }
   }

   @Override
   public final Object invoke() {
      // Index 0 returns a BackupBinding or throws, while every other index returns Unit after
      // applyBannerState has run.
      switch(this.index) {
      case 0:
         // Inflates the backup screen and binds its views
         View root = this.activity.getLayoutInflater().inflate(R.layout.activity_backup, null, false);
         // id always holds the ID currently being looked up, so when a lookup fails the error can
         // name that exact view. For example, if fab is found but fabLabel is missing, id is
         // R.id.fabLabel when control falls through to the throw.
         int id = R.id.admob_banner;
         // Each lookup is nested inside the previous non-null check, so the views are required in
         // this order and the first missing one stops the chain.
         FrameLayout admobBanner = (FrameLayout)ViewFinder.findChildViewById(root, R.id.admob_banner);
         if (admobBanner != null) {
            id = R.id.backup;
            MessagesTextView backup = (MessagesTextView)ViewFinder.findChildViewById(root, R.id.backup);
            if (backup != null) {
               id = R.id.backupCancel;
               AppCompatImageView backupCancel = (AppCompatImageView)ViewFinder.findChildViewById(root, R.id.backupCancel);
               if (backupCancel != null) {
                  id = R.id.fab;
                  LinearLayout fab = (LinearLayout)ViewFinder.findChildViewById(root, R.id.fab);
                  if (fab != null) {
                     id = R.id.fabLabel;
                     MessagesTextView fabLabel = (MessagesTextView)ViewFinder.findChildViewById(root, R.id.fabLabel);
                     if (fabLabel != null) {
                        id = R.id.ivBackupRestore;
                        AppCompatImageView ivBackupRestore = (AppCompatImageView)ViewFinder.findChildViewById(root, R.id.ivBackupRestore);
                        if (ivBackupRestore != null) {
                           id = R.id.linearLayout;
                           // linearLayout, llNeverBackUp and llRestoreView are checked only for
                           // presence. They are not passed to BackupBinding, yet a missing one
                           // still causes the throw.
                           if ((LinearLayout)ViewFinder.findChildViewById(root, R.id.linearLayout) != null) {
                              id = R.id.llBackupDescView;
                              LinearLayout llBackupDescView = (LinearLayout)ViewFinder.findChildViewById(root, R.id.llBackupDescView);
                              if (llBackupDescView != null) {
                                 id = R.id.llNeverBackUp;
                                 if ((LinearLayout)ViewFinder.findChildViewById(root, R.id.llNeverBackUp) != null) {
                                    id = R.id.llRestoreView;
                                    if ((LinearLayout)ViewFinder.findChildViewById(root, R.id.llRestoreView) != null) {
                                       id = R.id.progress;
                                       RelativeLayout progress = (RelativeLayout)ViewFinder.findChildViewById(root, R.id.progress);
                                       if (progress != null) {
                                          id = R.id.progressBar;
                                          ProgressBar progressBar = (ProgressBar)ViewFinder.findChildViewById(root, R.id.progressBar);
                                          if (progressBar != null) {
                                             id = R.id.progressCancel;
                                             AppCompatImageView progressCancel = (AppCompatImageView)ViewFinder.findChildViewById(root, R.id.progressCancel);
                                             if (progressCancel != null) {
                                                id = R.id.progressIcon;
                                                AppCompatImageView progressIcon = (AppCompatImageView)ViewFinder.findChildViewById(root, R.id.progressIcon);
                                                if (progressIcon != null) {
                                                   id = R.id.progressSummary;
                                                   MessagesTextView progressSummary = (MessagesTextView)ViewFinder.findChildViewById(root, R.id.progressSummary);
                                                   if (progressSummary != null) {
                                                      id = R.id.progressTitle;
                                                      MessagesTextView progressTitle = (MessagesTextView)ViewFinder.findChildViewById(root, R.id.progressTitle);
                                                      if (progressTitle != null) {
                                                         id = R.id.restore;
                                                         MessagesTextView restore = (MessagesTextView)ViewFinder.findChildViewById(root, R.id.restore);
                                                         if (restore != null) {
                                                            id = R.id.toolbar;
                                                            View toolbar = ViewFinder.findChildViewById(root, R.id.toolbar);
                                                            if (toolbar != null) {
                                                               // The toolbar child is bound through
                                                               // ToolbarBinding.bind, and that nested binding, not
                                                               // the raw view, goes into BackupBinding.
                                                               ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);
                                                               id = R.id.tvBackupDefault;
                                                               MessagesTextView tvBackupDefault = (MessagesTextView)ViewFinder.findChildViewById(root, R.id.tvBackupDefault);
                                                               if (tvBackupDefault != null) {
                                                                  // The root is cast to ConstraintLayout, so the
                                                                  // layout's top element must be one or the cast
                                                                  // fails. The arguments must follow the BackupBinding
                                                                  // constructor's parameter order.
                                                                  return new BackupBinding((ConstraintLayout)root, admobBanner, backup, backupCancel, fab, fabLabel, ivBackupRestore, llBackupDescView, progress, progressBar, progressCancel, progressIcon, progressSummary, progressTitle, restore, toolbarBinding, tvBackupDefault);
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
                              }
                           }
                        }
                     }
                  }
               }
            }
         }

         // Reached only when some lookup returned null. getResourceName turns the last attempted
         // id into its full resource name for the message.
         String resourceName = root.getResources().getResourceName(id);
         // The failure surfaces as a NullPointerException carrying the missing view's name rather
         // than a null binding being returned.
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      // Indices 1, 2 and all others delegate to applyBannerState and return Unit, which is what a
      // Kotlin function with no result yields.
      case 1:
         this.applyBannerState();
         return Unit.INSTANCE;
      case 2:
         this.applyBannerState();
         return Unit.INSTANCE;
      default:
         this.applyBannerState();
         return Unit.INSTANCE;
      }
   }
}
