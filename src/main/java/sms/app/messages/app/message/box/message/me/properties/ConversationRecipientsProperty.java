/*
 * Wraps Conversation's recipients list as a mutable property object. Its getter descriptor names
 * io.realm.kotlin's RealmList as the return type.
 */
package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Conversation;
import io.realm.kotlin.types.RealmList;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

public final class ConversationRecipientsProperty extends MutablePropertyAccessor {
    public static final ConversationRecipientsProperty INSTANCE = new ConversationRecipientsProperty();

    public ConversationRecipientsProperty() {
        super(Conversation.class, "recipients", "getRecipients()Lio/realm/kotlin/types/RealmList;");
    }

    /**
     * The raw cast checks only that the value is a RealmList, not what the list holds.
     */
    @Override
    public void set(Object receiver, Object value) {
        ((Conversation) receiver).setRecipients((RealmList) value);
    }

    @Override
    public Object get(Object receiver) {
        return ((Conversation) receiver).getRecipients();
    }
}
