package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Message;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

/**
 * Accessor for Message.threadId. set unboxes a Long, so a null value throws NullPointerException and other types throw
 * ClassCastException.
 */
public final class ThreadIdProperty extends MutablePropertyAccessor {
    public static final ThreadIdProperty INSTANCE = new ThreadIdProperty();

    public ThreadIdProperty() {
        super(Message.class, "threadId", "getThreadId()J");
    }

    @Override
    public void set(Object receiver, Object value) {
        ((Message) receiver).setThreadId((Long) value);
    }

    @Override
    public Object get(Object receiver) {
        return ((Message) receiver).getThreadId();
    }
}
