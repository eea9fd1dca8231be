/*
 * Exposes the attachmentTypeString field of a realm Message as a MutablePropertyAccessor, giving
 * the base the property name and the getter's descriptor, and forwarding set and get to the typed
 * Message methods through casts.
 */
package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Message;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

/**
 * Accessor for Message.attachmentTypeString. set casts to String, so other types throw ClassCastException.
 */
public final class MessageAttachmentTypeString extends MutablePropertyAccessor {
    public static final MessageAttachmentTypeString INSTANCE = new MessageAttachmentTypeString();

    public MessageAttachmentTypeString() {
        super(Message.class, "attachmentTypeString", "getAttachmentTypeString()Ljava/lang/String;");
    }

    @Override
    public void set(Object receiver, Object value) {
        ((Message) receiver).setAttachmentTypeString((String) value);
    }

    @Override
    public Object get(Object receiver) {
        // A receiver that is not a Message throws ClassCastException here, just as it does in set.
        return ((Message) receiver).getAttachmentTypeString();
    }
}
