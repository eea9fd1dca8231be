package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Message;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

/**
 * Accessor for Message.read. set unboxes a Boolean, so a null value throws NullPointerException and other types throw
 * ClassCastException.
 */
public final class ReadProperty extends MutablePropertyAccessor {
    public static final ReadProperty INSTANCE = new ReadProperty();

    public ReadProperty() {
        super(Message.class, "read", "getRead()Z");
    }

    @Override
    public void set(Object receiver, Object value) {
        ((Message) receiver).setRead((Boolean) value);
    }

    @Override
    public Object get(Object receiver) {
        return ((Message) receiver).getRead();
    }
}
