/*
 * Wraps Conversation's archived flag as a mutable property object. The owner class, name and
 * boolean getter descriptor go to MutablePropertyAccessor.
 */
package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Conversation;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

public final class ConversationArchivedProperty extends MutablePropertyAccessor {
    public static final ConversationArchivedProperty INSTANCE = new ConversationArchivedProperty();

    public ConversationArchivedProperty() {
        super(Conversation.class, "archived", "getArchived()Z");
    }

    /**
     * The value must be a Boolean. Any other type throws ClassCastException.
     */
    @Override
    public void set(Object receiver, Object value) {
        ((Conversation) receiver).setArchived((Boolean) value);
    }

    @Override
    public Object get(Object receiver) {
        return ((Conversation) receiver).getArchived();
    }
}
