package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Message;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

/**
 * Accessor for Message.contentId. set unboxes a Long, so a null value throws NullPointerException and other types throw
 * ClassCastException.
 */
public final class ContentIdProperty extends MutablePropertyAccessor {
    public static final ContentIdProperty INSTANCE = new ContentIdProperty();

    public ContentIdProperty() {
        super(Message.class, "contentId", "getContentId()J");
    }

    @Override
    public void set(Object receiver, Object value) {
        ((Message) receiver).setContentId((Long) value);
    }

    @Override
    public Object get(Object receiver) {
        return ((Message) receiver).getContentId();
    }
}
