/*
 * Reads and writes the address field of a realm Message through the generic accessor base, so code
 * holding only a MutablePropertyAccessor can get or set it by name.
 */
package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Message;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

/**
 * Accessor for Message.address. set casts to String, so other types throw ClassCastException.
 */
public final class AddressProperty extends MutablePropertyAccessor {
    public static final AddressProperty INSTANCE = new AddressProperty();

    public AddressProperty() {
        // The third argument is the getter's JVM descriptor: a method with no parameters that
        // returns String.
        super(Message.class, "address", "getAddress()Ljava/lang/String;");
    }

    @Override
    public void set(Object receiver, Object value) {
        ((Message) receiver).setAddress((String) value);
    }

    @Override
    public Object get(Object receiver) {
        return ((Message) receiver).getAddress();
    }
}
