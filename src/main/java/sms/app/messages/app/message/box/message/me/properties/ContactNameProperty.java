/*
 * Wraps Contact's name string as a mutable property object. MutablePropertyAccessor gets the owner
 * class, the name and the getter's descriptor, and INSTANCE is the shared instance.
 */
package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Contact;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

public final class ContactNameProperty extends MutablePropertyAccessor {
    public static final ContactNameProperty INSTANCE = new ContactNameProperty();

    public ContactNameProperty() {
        super(Contact.class, "name", "getName()Ljava/lang/String;");
    }

    /**
     * Casts both arguments. A null value passes the String cast, and a wrong type throws
     * ClassCastException.
     */
    @Override
    public void set(Object receiver, Object value) {
        ((Contact) receiver).setName((String) value);
    }

    @Override
    public Object get(Object receiver) {
        return ((Contact) receiver).getName();
    }
}
