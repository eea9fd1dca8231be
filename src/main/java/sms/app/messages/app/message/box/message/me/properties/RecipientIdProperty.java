package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Recipient;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

/**
 * Accessor for Recipient.id. set unboxes a Long, so a null value throws NullPointerException and other types throw
 * ClassCastException.
 */
public final class RecipientIdProperty extends MutablePropertyAccessor {
    public static final RecipientIdProperty INSTANCE = new RecipientIdProperty();

    public RecipientIdProperty() {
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
