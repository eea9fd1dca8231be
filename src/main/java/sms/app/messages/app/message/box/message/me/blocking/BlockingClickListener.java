/*
 * Handles clicks on the blocking screen: mode 0 goes back, and any other mode either toggles the
 * drop-message setting or, when blocking is listed as a pro feature, opens the premium dialog.
 */
package sms.app.messages.app.message.box.message.me.blocking;

import android.view.View;

import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.common.customviews.PreferenceView;
import sms.app.messages.app.message.box.message.me.dialog.PremiumDialogHelper;
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers;
import sms.app.messages.app.message.box.message.me.presenter.block.activity.BlockingActivity;

public final class BlockingClickListener implements View.OnClickListener {

   /**
    * 0 selects the back action; every other value selects the drop toggle.
    */
   public final int mode;
   public final BlockingActivity activity;

   public BlockingClickListener(BlockingActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
      case 0:
         BlockingActivity.handleBackPressed(this.activity);
         break;
      default:

      int state = BlockingActivity.DEFAULT_STATE;
      Intrinsics.checkNotNullParameter(this.activity, "this$0");

      // "block" being a pro feature opens the premium dialog instead of toggling
      if (AppHelpers.getProFeatureList().contains("block")) {
         // The event name is drop_message_pro when the user is not ads-free and drop_message
         // otherwise; the dialog's callback is BlockingConversationsLambda in mode 0, which does
         // the same toggle as the else branch.
         AppUtilsKt.logEvent(!new UiPreferences(this.activity).isAdsFree() ? "drop_message_pro" : "drop_message", "click", "block", false);
         PremiumDialogHelper.showPremiumDialog(this.activity, "block", "block", new BlockingConversationsLambda(this.activity, 0));
      } else {
         // The stored value and the switch flip together: if drop was true, both become false and
         // the logged action is disable.
         boolean dropEnabled = this.activity.getPrefs().getBoolean("drop");
         PreferenceView dropView = this.activity.getBinding().drop;
         dropView.setWidget(!dropEnabled);
         this.activity.getPrefs().putBoolean("drop", !dropEnabled);
         AppUtilsKt.logEvent("drop_message", dropEnabled ? "disable" : "enable", "block", false);
      }
      }

   }
}
