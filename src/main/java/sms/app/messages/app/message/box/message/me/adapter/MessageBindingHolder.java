/*
 * Wraps a MessageOutBinding in a view holder whose item view is that binding's root view, and
 * keeps the binding for later access through getBinding.
 */
package sms.app.messages.app.message.box.message.me.adapter;

import sms.app.messages.app.message.box.message.me.binding.MessageOutBinding;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class MessageBindingHolder extends BaseViewHolder {
    private final MessageOutBinding binding;

    public MessageBindingHolder(MessageOutBinding messageOutBinding) {
        super(messageOutBinding.getRootView());
        this.binding = messageOutBinding;
    }

    public final MessageOutBinding getBinding() {
        return this.binding;
    }
}
