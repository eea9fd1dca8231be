/*
 * Wraps Contact's photoUri string as a mutable property object. The owner class, name and getter
 * descriptor go to MutablePropertyAccessor.
 */
package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Contact;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

public final class ContactPhotoUriProperty extends MutablePropertyAccessor {
    public static final ContactPhotoUriProperty INSTANCE = new ContactPhotoUriProperty();

    public ContactPhotoUriProperty() {
        super(Contact.class, "photoUri", "getPhotoUri()Ljava/lang/String;");
    }

    /**
     * A null value passes the String cast. A value that is not a String throws ClassCastException.
     */
    @Override
    public void set(Object receiver, Object value) {
        ((Contact) receiver).setPhotoUri((String) value);
    }

    @Override
    public Object get(Object receiver) {
        return ((Contact) receiver).getPhotoUri();
    }
}
