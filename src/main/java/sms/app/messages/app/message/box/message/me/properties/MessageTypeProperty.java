package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Message;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

/**
 * Accessor for Message.messageType. set unboxes an Integer, so a null value throws NullPointerException and other types throw
 * ClassCastException.
 */
public final class MessageTypeProperty extends MutablePropertyAccessor {
    public static final MessageTypeProperty INSTANCE = new MessageTypeProperty();

    public MessageTypeProperty() {
        super(Message.class, "messageType", "getMessageType()I");
    }

    @Override
    public void set(Object receiver, Object value) {
        ((Message) receiver).setMessageType((Integer) value);
    }

    @Override
    public Object get(Object receiver) {
        return ((Message) receiver).getMessageType();
    }
}
