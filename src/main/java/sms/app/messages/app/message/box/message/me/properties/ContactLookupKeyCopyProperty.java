/*
 * Exposes Contact's lookupKey as a mutable property object. It uses the same owner, name and
 * getter descriptor as ContactLookupKeyProperty, so both read and write through getLookupKey and
 * setLookupKey.
 */
package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Contact;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

public final class ContactLookupKeyCopyProperty extends MutablePropertyAccessor {
    public static final ContactLookupKeyCopyProperty INSTANCE = new ContactLookupKeyCopyProperty();

    public ContactLookupKeyCopyProperty() {
        super(Contact.class, "lookupKey", "getLookupKey()Ljava/lang/String;");
    }

    /**
     * The value is cast to String. A value of another type throws ClassCastException, while null
     * passes the cast.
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
