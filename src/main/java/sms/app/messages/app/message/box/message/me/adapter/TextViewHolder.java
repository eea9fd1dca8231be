/*
 * Row holder for a text message item. It keeps the MessageTransBinding whose root becomes the item
 * view; MessageListAdapter's expand toggle receives this binding on click.
 */
package sms.app.messages.app.message.box.message.me.adapter;

import sms.app.messages.app.message.box.message.me.binding.MessageTransBinding;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class TextViewHolder extends BaseViewHolder {
    private final MessageTransBinding binding;

    public TextViewHolder(MessageTransBinding messageTransBinding) {
        super(messageTransBinding.getRootView());
        this.binding = messageTransBinding;
    }

    public final MessageTransBinding getBinding() {
        return this.binding;
    }
}
