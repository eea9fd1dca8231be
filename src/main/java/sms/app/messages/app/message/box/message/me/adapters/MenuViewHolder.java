/*
 * Holds one inflated navigation menu row: the binding's root becomes the item view for
 * BaseViewHolder, and the binding is kept so NavigationAdapter can reach the row's child views.
 */
package sms.app.messages.app.message.box.message.me.adapters;

import sms.app.messages.app.message.box.message.me.binding.NavMenuItemBinding;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class MenuViewHolder extends BaseViewHolder {
    private final NavMenuItemBinding binding;

    public MenuViewHolder(NavMenuItemBinding navMenuItemBinding) {
        super(navMenuItemBinding.getRoot());
        this.binding = navMenuItemBinding;
    }

    public final NavMenuItemBinding getBinding() {
        return this.binding;
    }
}
