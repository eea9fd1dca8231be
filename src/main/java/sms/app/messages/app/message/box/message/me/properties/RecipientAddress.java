/*
 * Applies the same accessor pattern to Recipient instead of Message. get and set cast the receiver
 * to Recipient, so passing a Message throws ClassCastException.
 */
package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Recipient;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

/**
 * Accessor for Recipient.address. set casts to String, so other types throw ClassCastException.
 */
public final class RecipientAddress extends MutablePropertyAccessor {
    public static final RecipientAddress INSTANCE = new RecipientAddress();

    public RecipientAddress() {
        // Recipient.class, not Message.class, is the owner handed to the base accessor, together
        // with the address getter's descriptor.
        super(Recipient.class, "address", "getAddress()Ljava/lang/String;");
    }

    @Override
    public void set(Object receiver, Object value) {
        ((Recipient) receiver).setAddress((String) value);
    }

    @Override
    public Object get(Object receiver) {
        return ((Recipient) receiver).getAddress();
    }
}
