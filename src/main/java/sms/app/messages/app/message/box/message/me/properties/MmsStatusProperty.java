package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Message;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

/**
 * Accessor for Message.mmsStatus. set unboxes an Integer, so a null value throws NullPointerException and other types throw
 * ClassCastException.
 */
public final class MmsStatusProperty extends MutablePropertyAccessor {
    public static final MmsStatusProperty INSTANCE = new MmsStatusProperty();

    public MmsStatusProperty() {
        super(Message.class, "mmsStatus", "getMmsStatus()I");
    }

    @Override
    public void set(Object receiver, Object value) {
        ((Message) receiver).setMmsStatus((Integer) value);
    }

    @Override
    public Object get(Object receiver) {
        return ((Message) receiver).getMmsStatus();
    }
}
