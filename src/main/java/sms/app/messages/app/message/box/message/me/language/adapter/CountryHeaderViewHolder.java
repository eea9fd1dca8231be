/*
 * Holds the generated binding for a header row in the language list, so LanguageAdapter can set
 * the header title at bind time; the binding's root view goes to the base holder.
 */
package sms.app.messages.app.message.box.message.me.language.adapter;

import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;
import sms.app.messages.app.message.box.message.me.databinding.ItemCountryHeaderBinding;

public final class CountryHeaderViewHolder extends BaseViewHolder {
    /**
     * Kept so the bind step can reach headerTitle without looking it up again.
     */
    private final ItemCountryHeaderBinding binding;

    public CountryHeaderViewHolder(ItemCountryHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final ItemCountryHeaderBinding getBinding() {
        return this.binding;
    }
}
