/*
 * Exposes Message.type through the generic accessor. Both methods cast an untyped receiver to
 * Message, so a receiver of another class throws ClassCastException.
 */
package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Message;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

/**
 * Accessor for Message.type. set casts to String, so other types throw ClassCastException.
 */
public final class MessageType extends MutablePropertyAccessor {
    public static final MessageType INSTANCE = new MessageType();

    public MessageType() {
        // The descriptor ()Ljava/lang/String; marks a getter that takes no arguments and returns a
        // String.
        super(Message.class, "type", "getType()Ljava/lang/String;");
    }

    @Override
    public void set(Object receiver, Object value) {
        ((Message) receiver).setType((String) value);
    }

    @Override
    public Object get(Object receiver) {
        return ((Message) receiver).getType();
    }
}
