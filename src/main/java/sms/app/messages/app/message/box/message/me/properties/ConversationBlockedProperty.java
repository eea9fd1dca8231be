/*
 * Wraps Conversation's blocked flag as a mutable property object. The owner class, name and
 * boolean getter descriptor go to MutablePropertyAccessor.
 */
package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Conversation;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

public final class ConversationBlockedProperty extends MutablePropertyAccessor {
    public static final ConversationBlockedProperty INSTANCE = new ConversationBlockedProperty();

    public ConversationBlockedProperty() {
        super(Conversation.class, "blocked", "getBlocked()Z");
    }

    @Override
    public void set(Object receiver, Object value) {
        ((Conversation) receiver).setBlocked((Boolean) value);
    }

    /**
     * The boolean from getBlocked is boxed to Boolean because get returns Object.
     */
    @Override
    public Object get(Object receiver) {
        return ((Conversation) receiver).getBlocked();
    }
}
