package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Recipient;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

/**
 * Accessor for Recipient.lastUpdate. set unboxes a Long, so a null value throws NullPointerException and other types throw
 * ClassCastException.
 */
public final class RecipientLastUpdate extends MutablePropertyAccessor {
    public static final RecipientLastUpdate INSTANCE = new RecipientLastUpdate();

    public RecipientLastUpdate() {
        super(Recipient.class, "lastUpdate", "getLastUpdate()J");
    }

    @Override
    public void set(Object receiver, Object value) {
        ((Recipient) receiver).setLastUpdate((Long) value);
    }

    @Override
    public Object get(Object receiver) {
        return ((Recipient) receiver).getLastUpdate();
    }
}
