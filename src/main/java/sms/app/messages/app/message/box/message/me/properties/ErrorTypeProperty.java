package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Message;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

/**
 * Accessor for Message.errorType. set unboxes an Integer, so a null value throws NullPointerException and other types throw
 * ClassCastException.
 */
public final class ErrorTypeProperty extends MutablePropertyAccessor {
    public static final ErrorTypeProperty INSTANCE = new ErrorTypeProperty();

    public ErrorTypeProperty() {
        super(Message.class, "errorType", "getErrorType()I");
    }

    @Override
    public void set(Object receiver, Object value) {
        ((Message) receiver).setErrorType((Integer) value);
    }

    @Override
    public Object get(Object receiver) {
        return ((Message) receiver).getErrorType();
    }
}
