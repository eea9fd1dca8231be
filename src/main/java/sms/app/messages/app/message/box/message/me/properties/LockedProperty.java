package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Message;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

/**
 * Accessor for Message.locked. set unboxes a Boolean, so a null value throws NullPointerException and other types throw
 * ClassCastException.
 */
public final class LockedProperty extends MutablePropertyAccessor {
    public static final LockedProperty INSTANCE = new LockedProperty();

    public LockedProperty() {
        super(Message.class, "locked", "getLocked()Z");
    }

    @Override
    public void set(Object receiver, Object value) {
        ((Message) receiver).setLocked((Boolean) value);
    }

    @Override
    public Object get(Object receiver) {
        return ((Message) receiver).getLocked();
    }
}
