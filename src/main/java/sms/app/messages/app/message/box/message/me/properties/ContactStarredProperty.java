/*
 * Wraps Contact's starred flag as a mutable property object. The Z in the getter descriptor marks
 * a boolean return.
 */
package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Contact;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

public final class ContactStarredProperty extends MutablePropertyAccessor {
    public static final ContactStarredProperty INSTANCE = new ContactStarredProperty();

    public ContactStarredProperty() {
        super(Contact.class, "starred", "getStarred()Z");
    }

    @Override
    public void set(Object receiver, Object value) {
        ((Contact) receiver).setStarred((Boolean) value);
    }

    /**
     * The boolean from getStarred is boxed to Boolean because get returns Object.
     */
    @Override
    public Object get(Object receiver) {
        return ((Contact) receiver).getStarred();
    }
}
