/*
 * Pairs a MessageBaseActivity, handed to BaseActivityListener, with a ListenerOwner kept in the
 * public owner field.
 */
package sms.app.messages.app.message.box.message.me.keyboard;

import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity;

public final class ActivityKeyboardListener extends BaseActivityListener {
    public final ListenerOwner owner;

    public ActivityKeyboardListener(ListenerOwner callback, MessageBaseActivity activity) {
        super(activity);
        this.owner = callback;
    }
}
