package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Recipient;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

/**
 * Accessor for Recipient.id (the primary key). set unboxes a Long, so a null value throws NullPointerException and other types throw
 * ClassCastException.
 */
public final class RecipientIdAlt extends MutablePropertyAccessor {
    public static final RecipientIdAlt INSTANCE = new RecipientIdAlt();

    public RecipientIdAlt() {
        super(Recipient.class, "id", "getId()J");
    }

    @Override
    public void set(Object receiver, Object value) {
        ((Recipient) receiver).setId((Long) value);
    }

    @Override
    public Object get(Object receiver) {
        return ((Recipient) receiver).getId();
    }
}
