/*
 * One click listener class serves the bubble screen's menu and toolbar controls, and each instance
 * carries a fixed action code that decides what a click does. Most codes forward to a static
 * handler on MessagesBubbleActivity. The scheduled-messages, contact-details, short-code notice,
 * unblock and more-menu cases are handled inline, some of them logging an analytics event with the
 * "msg_bubble" source. Codes 0 to 9 each have their own branch, and any other value opens the more
 * menu.
 */
package sms.app.messages.app.message.box.message.me.actions;

import android.view.View;

import sms.app.messages.app.message.box.message.me.strings.StringConcat;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences;
import sms.app.messages.app.message.box.message.me.dialog.AlertDialogHelper;
import sms.app.messages.app.message.box.message.me.dialog.DialogActions;
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.presenter.bubble.MessagesBubbleActivity;

public final class BubbleMenuClickListener implements View.OnClickListener {
    public final int action;
    public final MessagesBubbleActivity activity;

    public BubbleMenuClickListener(MessagesBubbleActivity activity2, int i) {
        this.action = i;
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        MessagesBubbleActivity activity2 = this.activity;
        switch (i) {
            case 0:
                MessagesBubbleActivity.onNavigationClick(activity2);
                return;
            case 1:
                MessagesBubbleActivity.onCallClick(activity2);
                return;
            case 2:
                MessagesBubbleActivity.onAttachClick(activity2);
                return;
            case 3:
                // Fails at once with a NullPointerException naming "this$0" if the listener was
                // built without an activity; the same check guards each inline branch.
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // The pro event is logged only for users without the ads-free upgrade when scheduling is a pro feature
                AppUtilsKt.logEvent((new UiPreferences(activity2).isAdsFree() || !AppHelpers.getProFeatureList().contains("sched")) ? "bottom_menu_scheduled" : "bottom_menu_scheduled_pro", "click", "msg_bubble", false);
                // The event is logged before the screen opens, so the click is counted even if
                // opening fails.
                activity2.openScheduledMessages();
                return;
            case 4:
                MessagesBubbleActivity.onCameraClick(activity2);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.openContactDetails();
                return;
            case 6:
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                AlertDialogHelper dialogHelper = new AlertDialogHelper(activity2);
                String string = activity2.getResources().getString(R.string.cannot_reply_short_code_title);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…t_reply_short_code_title)");
                String string2 = activity2.getResources().getString(R.string.cannot_reply_short_code_message);
                String string3 = activity2.getResources().getString(R.string.cannot_reply_short_code_message1);
                // The body is the two message strings with a blank line between them.
                String str = StringConcat.concat(string2, "\n\n", string3);
                String string4 = activity2.getResources().getString(R.string.ok);
                Intrinsics.checkNotNullExpressionValue(string4, "resources.getString(R.string.ok)");
                AlertDialogHelper.showDialog(dialogHelper, activity2, string, str, string4, "", DialogActions.noOpAction, null, null, 896);
                return;
            case 7:
                MessagesBubbleActivity.onSendClick(activity2);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // The unblock save runs as BubbleConversationSaver in a coroutine started from the
                // default scope. The analytics event is logged in the same click once the launch
                // call returns, whether or not the save has finished.
                CoroutineLauncher.launch(CoroutineScopes.getDefaultScope(), null, new BubbleConversationSaver(activity2, null), 3);
                AppUtilsKt.logEvent("unblock", "click", "msg_bubble", false);
                return;
            case 9:
                MessagesBubbleActivity.onEmojiClick(activity2);
                return;
            default:
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // Any code outside 0 to 9, for example 10 or -1, lands here and opens the more
                // menu.
                activity2.openMoreMenu();
                return;
        }
    }
}
