/*
 * Row view holder for a contact entry: it hands the binding's root view to BaseViewHolder and
 * keeps the binding so bind code can reach the row's child views.
 */
package sms.app.messages.app.message.box.message.me.contactlisteners;

import sms.app.messages.app.message.box.message.me.binding.ContactBinding;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class ContactHolder extends BaseViewHolder {

    private final ContactBinding binding;

    public ContactHolder(ContactBinding contactBinding) {
        super(contactBinding.getRoot());
        this.binding = contactBinding;
    }

    public final ContactBinding getBinding() {
        return this.binding;
    }
}
