package sms.app.messages.app.message.box.message.me.purchase;

import sms.app.messages.app.message.box.message.me.databinding.SubItemPurchaseBinding;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

/**
 * Holds a plan row's binding (sub_item_purchase), and hands its root to the base holder as the
 * item view.
 */
public final class PurchaseItemViewHolder extends BaseViewHolder {

    private final SubItemPurchaseBinding binding;

    public PurchaseItemViewHolder(SubItemPurchaseBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final SubItemPurchaseBinding getBinding() {
        return this.binding;
    }
}
