package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Message;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

/**
 * Accessor for Message.id. set unboxes a Long, so a null value throws NullPointerException and other types throw
 * ClassCastException.
 */
public final class MessageIdProperty extends MutablePropertyAccessor {
    public static final MessageIdProperty INSTANCE = new MessageIdProperty();

    public MessageIdProperty() {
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
