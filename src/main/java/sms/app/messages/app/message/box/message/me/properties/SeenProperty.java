package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Message;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

/**
 * Accessor for Message.seen. set unboxes a Boolean, so a null value throws NullPointerException and other types throw
 * ClassCastException.
 */
public final class SeenProperty extends MutablePropertyAccessor {
    public static final SeenProperty INSTANCE = new SeenProperty();

    public SeenProperty() {
        super(Message.class, "seen", "getSeen()Z");
    }

    @Override
    public void set(Object receiver, Object value) {
        ((Message) receiver).setSeen((Boolean) value);
    }

    @Override
    public Object get(Object receiver) {
        return ((Message) receiver).getSeen();
    }
}
