/*
 * Callback taking one numeric argument that empties the quick-reply text field and refreshes the
 * app widgets. Both mode values run identical code, and the number passed in is not used.
 */
package sms.app.messages.app.message.box.message.me.reply;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers;
import sms.app.messages.app.message.box.message.me.presenter.messagereply.MessagesReplyActivity;
import kotlin.jvm.internal.Lambda;

public final class ClearInputCallback extends Lambda implements Function1 {
    public final int mode;
    public final MessagesReplyActivity activity;

    public ClearInputCallback(MessagesReplyActivity messagesReplyActivity, int i) {
        // super(1) records the arity of one expected by Function1.
        super(1);
        this.mode = i;
        this.activity = messagesReplyActivity;
    }

    /**
     * j is accepted but ignored. Clearing the edit text before updateWidgets means the widgets are
     * refreshed after the field is already empty.
     */
    public final void clearInput(long j) {
        MessagesReplyActivity messagesReplyActivity;
        switch (this.mode) {
            case 0:
                int i = MessagesReplyActivity.NONE;
                messagesReplyActivity = this.activity;
                messagesReplyActivity.getBinding().messageEdit.setText("");
                AppHelpers.updateWidgets(messagesReplyActivity);
                return;
            default:
                int i2 = MessagesReplyActivity.NONE;
                messagesReplyActivity = this.activity;
                messagesReplyActivity.getBinding().messageEdit.setText("");
                AppHelpers.updateWidgets(messagesReplyActivity);
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                clearInput(((Number) obj).longValue());
                return Unit.INSTANCE;
            default:
                clearInput(((Number) obj).longValue());
                return Unit.INSTANCE;
        }
    }
}
