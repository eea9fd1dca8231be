/*
 * View holder for a number picker row, keeping the RadioPreferenceBinding so
 * PhoneNumberSelectAdapter can reach the RadioPreferenceView's radio button, title and summary
 * without looking them up again.
 */
package sms.app.messages.app.message.box.message.me.contactlisteners;

import sms.app.messages.app.message.box.message.me.binding.RadioPreferenceBinding;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class RadioPreferenceHolder extends BaseViewHolder {

    private final RadioPreferenceBinding binding;

    public RadioPreferenceHolder(RadioPreferenceBinding radioPreferenceBinding) {
        super(radioPreferenceBinding.getRoot());
        this.binding = radioPreferenceBinding;
    }

    public final RadioPreferenceBinding getBinding() {
        return this.binding;
    }
}
