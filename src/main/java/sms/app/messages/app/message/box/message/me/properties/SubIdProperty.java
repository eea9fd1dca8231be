package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Message;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

/**
 * Accessor for Message.subId. set unboxes an Integer, so a null value throws NullPointerException and other types throw
 * ClassCastException.
 */
public final class SubIdProperty extends MutablePropertyAccessor {
    public static final SubIdProperty INSTANCE = new SubIdProperty();

    public SubIdProperty() {
        super(Message.class, "subId", "getSubId()I");
    }

    @Override
    public void set(Object receiver, Object value) {
        ((Message) receiver).setSubId((Integer) value);
    }

    @Override
    public Object get(Object receiver) {
        return ((Message) receiver).getSubId();
    }
}
