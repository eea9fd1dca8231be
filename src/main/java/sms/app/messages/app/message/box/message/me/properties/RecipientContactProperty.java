/*
 * Reads and replaces the Contact linked from a Recipient through the untyped accessor interface.
 * get returns whatever getContact returns, with no conversion.
 */
package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Contact;
import sms.app.messages.app.message.box.message.base_module.realmmodels.Recipient;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

/**
 * Accessor for Recipient.contact. set casts to Contact, so other types throw ClassCastException.
 */
public final class RecipientContactProperty extends MutablePropertyAccessor {
    public static final RecipientContactProperty INSTANCE = new RecipientContactProperty();

    public RecipientContactProperty() {
        // The descriptor names the Contact return type by its internal slash-separated name, which
        // matches the package in the import.
        super(Recipient.class, "contact", "getContact()Lsms/app/messages/app/message/box/message/base_module/realmmodels/Contact;");
    }

    /**
     * A null value passes the Contact cast, so it goes on to setContact.
     */
    @Override
    public void set(Object receiver, Object value) {
        ((Recipient) receiver).setContact((Contact) value);
    }

    @Override
    public Object get(Object receiver) {
        return ((Recipient) receiver).getContact();
    }
}
