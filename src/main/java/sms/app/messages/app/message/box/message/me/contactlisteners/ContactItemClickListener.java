/*
 * Zero-argument Kotlin callback that reports a contact item to one of two ContactAdapter
 * callbacks, chosen by the actionType fixed at construction. invoke delegates to handleClick and
 * returns Unit.INSTANCE, the value Kotlin expects from a Function0 that yields nothing.
 */
package sms.app.messages.app.message.box.message.me.contactlisteners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sms.app.messages.app.message.box.message.base_module.model.ContactItem;
import kotlin.jvm.internal.Lambda;

public final class ContactItemClickListener extends Lambda implements Function0 {

    public final int actionType;
    public final ContactAdapter presenter;
    public final ContactItem item;

    public ContactItemClickListener(ContactAdapter contactAdapter, ContactItem contactItem, int n) {
        // Arity 0 tells the Kotlin Lambda base that this function takes no arguments, matching
        // Function0.
        super(0);
        this.actionType = n;
        this.presenter = contactAdapter;
        this.item = contactItem;
    }

    // actionType 0 is a plain click, anything else the action click
    public final void handleClick() {
        switch (this.actionType) {
            case 0:
                ContactAdapter.getContactClick(presenter).invoke(this.item);
                break;
            default:
                ContactAdapter.getContactActionClick(this.presenter).invoke(this.item);
                break;

        }
    }

    @Override
    public final Object invoke() {
        // Both branches end in handleClick, which makes the actual choice of callback.
        switch (this.actionType) {
            case 0:
                handleClick();
                break;
            default:
                handleClick();
                break;
        }
        return Unit.INSTANCE;
    }
}
