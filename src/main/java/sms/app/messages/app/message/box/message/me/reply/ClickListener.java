/*
 * Click handler for the quick-reply screen whose mode picks the action. Mode 0 sends the reply, 1
 * explains in a dialog that short codes cannot be replied to, 2 calls the recipient, 3 deletes the
 * conversation, and any other value opens the full conversation. Apart from the dialog, each
 * branch delegates to a static method on MessagesReplyActivity.
 */
package sms.app.messages.app.message.box.message.me.reply;

import android.view.View;

import sms.app.messages.app.message.box.message.me.R;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.dialog.AlertDialogHelper;
import sms.app.messages.app.message.box.message.me.dialog.DialogActions;
import sms.app.messages.app.message.box.message.me.presenter.messagereply.MessagesReplyActivity;
import sms.app.messages.app.message.box.message.me.text.StringUtils;

public final class ClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Values outside 0 to 3 all reach the default branch.
     */
    public final int mode;
    public final MessagesReplyActivity activity;

    public ClickListener(MessagesReplyActivity messagesReplyActivity, int i) {
        this.mode = i;
        this.activity = messagesReplyActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MessagesReplyActivity messagesReplyActivity = this.activity;
        switch (this.mode) {
            case 0:
                MessagesReplyActivity.sendQuickReply(messagesReplyActivity);
                return;
            case 1:
                int i = MessagesReplyActivity.NONE;
                // Throws immediately if the listener was built with a null activity, before any
                // resources are read.
                Intrinsics.checkNotNullParameter(messagesReplyActivity, "this$0");
                AlertDialogHelper alertDialogHelper = new AlertDialogHelper(messagesReplyActivity);
                String string = messagesReplyActivity.getResources().getString(R.string.cannot_reply_short_code_title);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…t_reply_short_code_title)");
                // The two short-code explanation strings and a blank-line separator go to
                // StringUtils.join to form the dialog body.
                String join = StringUtils.join(messagesReplyActivity.getResources().getString(R.string.cannot_reply_short_code_message), "\n\n", messagesReplyActivity.getResources().getString(R.string.cannot_reply_short_code_message1));
                String string2 = messagesReplyActivity.getResources().getString(R.string.ok);
                Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.string.ok)");
                // The dialog has a title, the joined body and an OK button. It gets an empty
                // second label and DialogActions.NoOpAction, so dismissing it triggers no further
                // work.
                AlertDialogHelper.show(alertDialogHelper, messagesReplyActivity, string, join, string2, "", DialogActions.NoOpAction, null, null, 896);
                return;
            case 2:
                MessagesReplyActivity.callRecipient(messagesReplyActivity);
                return;
            case 3:
                MessagesReplyActivity.deleteConversation(messagesReplyActivity);
                return;
            // Open-conversation branch, taken for mode 4 and any other value not matched above.
            default:
                MessagesReplyActivity.openConversation(messagesReplyActivity);
                return;
        }
    }
}
