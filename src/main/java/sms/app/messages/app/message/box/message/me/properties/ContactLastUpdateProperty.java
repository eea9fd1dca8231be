/*
 * Exposes Contact's lastUpdate as a mutable property object. It hands MutablePropertyAccessor the
 * owner class, the name and a getter descriptor whose J marks a long, and INSTANCE is a shared
 * ready-made instance.
 */
package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Contact;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

public final class ContactLastUpdateProperty extends MutablePropertyAccessor {
    public static final ContactLastUpdateProperty INSTANCE = new ContactLastUpdateProperty();

    public ContactLastUpdateProperty() {
        super(Contact.class, "lastUpdate", "getLastUpdate()J");
    }

    /**
     * Accepts any Number and narrows it with longValue, so an Integer 5 stores 5L. A null value
     * throws NullPointerException.
     */
    @Override
    public void set(Object receiver, Object value) {
        ((Contact) receiver).setLastUpdate(((Number) value).longValue());
    }

    @Override
    public Object get(Object receiver) {
        return ((Contact) receiver).getLastUpdate();
    }
}
