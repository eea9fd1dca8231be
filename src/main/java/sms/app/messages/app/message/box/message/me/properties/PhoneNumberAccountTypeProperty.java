/*
 * Wraps PhoneNumber's accountType string as a mutable property object. The owner class, name and
 * getter descriptor go to MutablePropertyAccessor, and INSTANCE is the shared instance.
 */
package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.PhoneNumber;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

public final class PhoneNumberAccountTypeProperty extends MutablePropertyAccessor {
    public static final PhoneNumberAccountTypeProperty INSTANCE = new PhoneNumberAccountTypeProperty();

    public PhoneNumberAccountTypeProperty() {
        super(PhoneNumber.class, "accountType", "getAccountType()Ljava/lang/String;");
    }

    /**
     * The receiver must be a PhoneNumber. A null value passes the String cast.
     */
    @Override
    public void set(Object receiver, Object value) {
        ((PhoneNumber) receiver).setAccountType((String) value);
    }

    @Override
    public Object get(Object receiver) {
        return ((PhoneNumber) receiver).getAccountType();
    }
}
