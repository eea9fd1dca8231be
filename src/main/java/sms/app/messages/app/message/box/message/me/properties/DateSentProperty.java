package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Message;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

/**
 * Accessor for Message.dateSent. set unboxes a Long, so a null value throws NullPointerException and other types throw
 * ClassCastException.
 */
public final class DateSentProperty extends MutablePropertyAccessor {
    public static final DateSentProperty INSTANCE = new DateSentProperty();

    public DateSentProperty() {
        super(Message.class, "dateSent", "getDateSent()J");
    }

    @Override
    public void set(Object receiver, Object value) {
        ((Message) receiver).setDateSent((Long) value);
    }

    @Override
    public Object get(Object receiver) {
        return ((Message) receiver).getDateSent();
    }
}
