package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Message;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

/**
 * Accessor for Message.messageCatType. set unboxes an Integer, so a null value throws NullPointerException and other types throw
 * ClassCastException.
 */
public final class MessageCatTypeProperty extends MutablePropertyAccessor {
    public static final MessageCatTypeProperty INSTANCE = new MessageCatTypeProperty();

    public MessageCatTypeProperty() {
        super(Message.class, "messageCatType", "getMessageCatType()I");
    }

    @Override
    public void set(Object receiver, Object value) {
        ((Message) receiver).setMessageCatType((Integer) value);
    }

    @Override
    public Object get(Object receiver) {
        return ((Message) receiver).getMessageCatType();
    }
}
