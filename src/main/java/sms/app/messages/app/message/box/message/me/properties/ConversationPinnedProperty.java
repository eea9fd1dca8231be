/*
 * Wraps Conversation's pinned flag as a mutable property object. The owner class, name and boolean
 * getter descriptor go to MutablePropertyAccessor.
 */
package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Conversation;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

public final class ConversationPinnedProperty extends MutablePropertyAccessor {
    public static final ConversationPinnedProperty INSTANCE = new ConversationPinnedProperty();

    public ConversationPinnedProperty() {
        super(Conversation.class, "pinned", "getPinned()Z");
    }

    @Override
    public void set(Object receiver, Object value) {
        ((Conversation) receiver).setPinned((Boolean) value);
    }

    /**
     * The boolean from getPinned is boxed to Boolean because get returns Object.
     */
    @Override
    public Object get(Object receiver) {
        return ((Conversation) receiver).getPinned();
    }
}
