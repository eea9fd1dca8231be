/*
 * Wraps a BubbleBinding in a view holder whose item view is that binding's root view, and exposes
 * the binding through getBinding.
 */
package sms.app.messages.app.message.box.message.me.adapter;

import sms.app.messages.app.message.box.message.me.binding.BubbleBinding;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class PartBindingHolder extends BaseViewHolder {
    private final BubbleBinding binding;

    public PartBindingHolder(BubbleBinding bubbleBinding) {
        super(bubbleBinding.getRootView());
        this.binding = bubbleBinding;
    }

    public final BubbleBinding getBinding() {
        return this.binding;
    }
}
