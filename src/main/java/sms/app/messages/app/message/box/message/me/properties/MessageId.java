package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Message;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

/**
 * Accessor for Message.id (the primary key). set unboxes a Long, so a null value throws NullPointerException and other types throw
 * ClassCastException.
 */
public final class MessageId extends MutablePropertyAccessor {
    public static final MessageId INSTANCE = new MessageId();

    public MessageId() {
        super(Message.class, "id", "getId()J");
    }

    @Override
    public void set(Object receiver, Object value) {
        ((Message) receiver).setId((Long) value);
    }

    @Override
    public Object get(Object receiver) {
        return ((Message) receiver).getId();
    }
}
