/*
 * Wraps Contact's numbers list as a mutable property object. Its getter descriptor names
 * io.realm.kotlin's RealmList as the return type.
 */
package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Contact;
import io.realm.kotlin.types.RealmList;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

public final class ContactNumbersProperty extends MutablePropertyAccessor {
    public static final ContactNumbersProperty INSTANCE = new ContactNumbersProperty();

    public ContactNumbersProperty() {
        super(Contact.class, "numbers", "getNumbers()Lio/realm/kotlin/types/RealmList;");
    }

    /**
     * The raw RealmList cast checks only the list type, not the element type, so a RealmList
     * holding other objects passes this cast.
     */
    @Override
    public void set(Object receiver, Object value) {
        ((Contact) receiver).setNumbers((RealmList) value);
    }

    @Override
    public Object get(Object receiver) {
        return ((Contact) receiver).getNumbers();
    }
}
