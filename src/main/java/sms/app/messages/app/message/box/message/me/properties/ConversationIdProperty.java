/*
 * Wraps Conversation's id as a mutable property object. The J in the getter descriptor marks a
 * long.
 */
package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Conversation;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

public final class ConversationIdProperty extends MutablePropertyAccessor {
    public static final ConversationIdProperty INSTANCE = new ConversationIdProperty();

    public ConversationIdProperty() {
        super(Conversation.class, "id", "getId()J");
    }

    /**
     * Any Number is narrowed with longValue, so an Integer 7 stores 7L. A null value throws
     * NullPointerException.
     */
    @Override
    public void set(Object receiver, Object value) {
        ((Conversation) receiver).setId(((Number) value).longValue());
    }

    @Override
    public Object get(Object receiver) {
        return ((Conversation) receiver).getId();
    }
}
