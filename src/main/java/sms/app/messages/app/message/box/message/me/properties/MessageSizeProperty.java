package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Message;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

/**
 * Accessor for Message.messageSize. set unboxes an Integer, so a null value throws NullPointerException and other types throw
 * ClassCastException.
 */
public final class MessageSizeProperty extends MutablePropertyAccessor {
    public static final MessageSizeProperty INSTANCE = new MessageSizeProperty();

    public MessageSizeProperty() {
        super(Message.class, "messageSize", "getMessageSize()I");
    }

    @Override
    public void set(Object receiver, Object value) {
        ((Message) receiver).setMessageSize((Integer) value);
    }

    @Override
    public Object get(Object receiver) {
        return ((Message) receiver).getMessageSize();
    }
}
