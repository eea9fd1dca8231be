package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Message;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

/**
 * Accessor for Message.date. set unboxes a Long, so a null value throws NullPointerException and other types throw
 * ClassCastException.
 */
public final class DateProperty extends MutablePropertyAccessor {
    public static final DateProperty INSTANCE = new DateProperty();

    public DateProperty() {
        super(Message.class, "date", "getDate()J");
    }

    @Override
    public void set(Object receiver, Object value) {
        ((Message) receiver).setDate((Long) value);
    }

    @Override
    public Object get(Object receiver) {
        return ((Message) receiver).getDate();
    }
}
