/*
 * Wraps Conversation's lastMessage as a mutable property object. Its getter descriptor names the
 * Message model class as the return type.
 */
package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Conversation;
import sms.app.messages.app.message.box.message.base_module.realmmodels.Message;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

public final class ConversationLastMessageProperty extends MutablePropertyAccessor {
    public static final ConversationLastMessageProperty INSTANCE = new ConversationLastMessageProperty();

    public ConversationLastMessageProperty() {
        super(Conversation.class, "lastMessage", "getLastMessage()Lsms/app/messages/app/message/box/message/base_module/realmmodels/Message;");
    }

    /**
     * The value is cast to Message, so another object type throws ClassCastException, while null
     * passes the cast.
     */
    @Override
    public void set(Object receiver, Object value) {
        ((Conversation) receiver).setLastMessage((Message) value);
    }

    @Override
    public Object get(Object receiver) {
        return ((Conversation) receiver).getLastMessage();
    }
}
