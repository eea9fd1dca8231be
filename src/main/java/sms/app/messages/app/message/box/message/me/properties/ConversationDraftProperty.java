/*
 * Wraps Conversation's draft string as a mutable property object, handing the owner class, name
 * and getter descriptor to MutablePropertyAccessor.
 */
package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Conversation;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

public final class ConversationDraftProperty extends MutablePropertyAccessor {
    public static final ConversationDraftProperty INSTANCE = new ConversationDraftProperty();

    public ConversationDraftProperty() {
        super(Conversation.class, "draft", "getDraft()Ljava/lang/String;");
    }

    /**
     * A null value passes the String cast. A value that is not a String throws ClassCastException.
     */
    @Override
    public void set(Object receiver, Object value) {
        ((Conversation) receiver).setDraft((String) value);
    }

    @Override
    public Object get(Object receiver) {
        return ((Conversation) receiver).getDraft();
    }
}
