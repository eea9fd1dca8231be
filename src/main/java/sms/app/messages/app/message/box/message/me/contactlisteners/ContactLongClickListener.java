/*
 * Long-press listener that passes its stored contact item to ContactAdapter.onContactLongClick.
 */
package sms.app.messages.app.message.box.message.me.contactlisteners;

import android.view.View;

import sms.app.messages.app.message.box.message.base_module.model.ContactItem;

public final class ContactLongClickListener implements View.OnLongClickListener {

    public final ContactAdapter presenter;
    public final ContactItem item;

    public ContactLongClickListener(ContactAdapter contactAdapter, ContactItem contactItem) {
        this.presenter = contactAdapter;
        this.item = contactItem;
    }

    @Override
    public final boolean onLongClick(View view) {
        ContactAdapter.onContactLongClick(presenter, item);
        // Returning true marks the long press as consumed, so Android does not also deliver a
        // normal click for it.
        return true;
    }
}
