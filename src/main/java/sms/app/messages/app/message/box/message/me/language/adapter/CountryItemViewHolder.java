/*
 * Holds the binding for a selectable language row, so LanguageAdapter can set its check icon,
 * typefaces, texts and click listener; the binding's root becomes the holder's item view.
 */
package sms.app.messages.app.message.box.message.me.language.adapter;

import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;
import sms.app.messages.app.message.box.message.me.databinding.ItemCountrySelectionBinding;

public final class CountryItemViewHolder extends BaseViewHolder {
    /**
     * Kept so every bind reuses the views found when the row was created.
     */
    private final ItemCountrySelectionBinding binding;

    public CountryItemViewHolder(ItemCountrySelectionBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final ItemCountrySelectionBinding getBinding() {
        return this.binding;
    }
}
