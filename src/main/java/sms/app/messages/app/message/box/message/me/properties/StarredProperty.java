package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Message;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

/**
 * Accessor for Message.starred. set unboxes a Boolean, so a null value throws NullPointerException and other types throw
 * ClassCastException.
 */
public final class StarredProperty extends MutablePropertyAccessor {
    public static final StarredProperty INSTANCE = new StarredProperty();

    public StarredProperty() {
        super(Message.class, "starred", "getStarred()Z");
    }

    @Override
    public void set(Object receiver, Object value) {
        ((Message) receiver).setStarred((Boolean) value);
    }

    @Override
    public Object get(Object receiver) {
        return ((Message) receiver).getStarred();
    }
}
