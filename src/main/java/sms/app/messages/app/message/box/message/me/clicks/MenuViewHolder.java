/*
 * Holds one menu row's binding so MenuAdapter can reach the row's views through getBinding.
 */
package sms.app.messages.app.message.box.message.me.clicks;

import sms.app.messages.app.message.box.message.me.databinding.MenuListItemBinding;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

/**
 * Row holder of MenuAdapter; keeps the menu_list_item binding.
 */
public final class MenuViewHolder extends BaseViewHolder {
    private final MenuListItemBinding binding;

    public MenuViewHolder(MenuListItemBinding binding) {
        // The binding's root becomes the holder's item view, so holder and binding share that
        // view.
        super(binding.getRoot());
        this.binding = binding;
    }

    public final MenuListItemBinding getBinding() {
        return this.binding;
    }
}
