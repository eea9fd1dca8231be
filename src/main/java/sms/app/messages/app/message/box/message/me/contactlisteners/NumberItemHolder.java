/*
 * Row view holder for a phone number entry, keeping the PhoneNumberBinding so
 * PhoneNumberAdapter.onBindViewHolder can set the address and type texts directly.
 */
package sms.app.messages.app.message.box.message.me.contactlisteners;

import sms.app.messages.app.message.box.message.me.binding.PhoneNumberBinding;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class NumberItemHolder extends BaseViewHolder {

    private final PhoneNumberBinding binding;

    public NumberItemHolder(PhoneNumberBinding phoneNumberBinding) {
        super(phoneNumberBinding.getRoot());
        this.binding = phoneNumberBinding;
    }

    public final PhoneNumberBinding getBinding() {
        return this.binding;
    }
}
