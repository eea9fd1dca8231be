package sms.app.messages.app.message.box.message.me.adapter;

import sms.app.messages.app.message.box.message.me.binding.MessageInBinding;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

/**
 * View holder of an incoming message row: keeps the MessageInBinding its root view came from, so
 * bind code reaches child views through getBinding.
 */
public final class MessageInHolder extends BaseViewHolder {
    private final MessageInBinding binding;

    public MessageInHolder(MessageInBinding messageInBinding) {
        super(messageInBinding.getRootView());
        this.binding = messageInBinding;
    }

    public final MessageInBinding getBinding() {
        return this.binding;
    }
}
