/*
 * Row holder for a contact chip. It keeps the ContactChipBinding, whose root view becomes the item
 * view, so bind code can reach the chip's views.
 */
package sms.app.messages.app.message.box.message.me.adapter;

import sms.app.messages.app.message.box.message.me.binding.ContactChipBinding;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class GenericViewHolder extends BaseViewHolder {
    private final ContactChipBinding binding;

    public GenericViewHolder(ContactChipBinding contactChipBinding) {
        super(contactChipBinding.getRootView());
        this.binding = contactChipBinding;
    }

    public final ContactChipBinding getBinding() {
        return this.binding;
    }
}
