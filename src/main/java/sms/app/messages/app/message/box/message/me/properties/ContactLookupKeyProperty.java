/*
 * Wraps Contact's lookupKey string as a mutable property object. The constructor gives
 * MutablePropertyAccessor the owner class, name and getter descriptor, and get and set call the
 * model's getter and setter.
 */
package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Contact;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

public final class ContactLookupKeyProperty extends MutablePropertyAccessor {
    public static final ContactLookupKeyProperty INSTANCE = new ContactLookupKeyProperty();

    public ContactLookupKeyProperty() {
        super(Contact.class, "lookupKey", "getLookupKey()Ljava/lang/String;");
    }

    /**
     * A receiver that is not a Contact, or a value that is not a String, throws
     * ClassCastException. A null value passes the cast.
     */
    @Override
    public void set(Object receiver, Object value) {
        ((Contact) receiver).setLookupKey((String) value);
    }

    @Override
    public Object get(Object receiver) {
        return ((Contact) receiver).getLookupKey();
    }
}
