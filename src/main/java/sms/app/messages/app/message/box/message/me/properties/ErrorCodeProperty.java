package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Message;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

/**
 * Accessor for Message.errorCode. set unboxes an Integer, so a null value throws NullPointerException and other types throw
 * ClassCastException.
 */
public final class ErrorCodeProperty extends MutablePropertyAccessor {
    public static final ErrorCodeProperty INSTANCE = new ErrorCodeProperty();

    public ErrorCodeProperty() {
        super(Message.class, "errorCode", "getErrorCode()I");
    }

    @Override
    public void set(Object receiver, Object value) {
        ((Message) receiver).setErrorCode((Integer) value);
    }

    @Override
    public Object get(Object receiver) {
        return ((Message) receiver).getErrorCode();
    }
}
