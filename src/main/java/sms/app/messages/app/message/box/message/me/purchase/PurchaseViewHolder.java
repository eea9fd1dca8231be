/*
 * Holds a PurchaseBinding for a RecyclerView row, passing the binding's root view to
 * BaseViewHolder and returning the same binding from getBinding for later row binding.
 */
package sms.app.messages.app.message.box.message.me.purchase;

import sms.app.messages.app.message.box.message.me.databinding.PurchaseBinding;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class PurchaseViewHolder extends BaseViewHolder {

    private final PurchaseBinding binding;

    public PurchaseViewHolder(PurchaseBinding purchaseBinding) {
        super(purchaseBinding.getRoot());

        this.binding = purchaseBinding;
    }

    public final PurchaseBinding getBinding() {
        return this.binding;
    }
}
