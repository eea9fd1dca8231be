package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Message;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

/**
 * Accessor for Message.boxId. set unboxes an Integer, so a null value throws NullPointerException and other types throw
 * ClassCastException.
 */
public final class MessageBoxId extends MutablePropertyAccessor {
    public static final MessageBoxId INSTANCE = new MessageBoxId();

    public MessageBoxId() {
        super(Message.class, "boxId", "getBoxId()I");
    }

    @Override
    public void set(Object receiver, Object value) {
        ((Message) receiver).setBoxId((Integer) value);
    }

    @Override
    public Object get(Object receiver) {
        return ((Message) receiver).getBoxId();
    }
}
