/*
 * Gives the body field of a realm Message a get and a set by property name, passing the base the
 * owning class, the name and the getter's descriptor.
 */
package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Message;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

/**
 * Accessor for Message.body. set casts to String, so other types throw ClassCastException.
 */
public final class MessageBody extends MutablePropertyAccessor {
    public static final MessageBody INSTANCE = new MessageBody();

    public MessageBody() {
        super(Message.class, "body", "getBody()Ljava/lang/String;");
    }

    /**
     * The value is cast, not converted: a null passes through to setBody unchanged, while any
     * non-String fails.
     */
    @Override
    public void set(Object receiver, Object value) {
        ((Message) receiver).setBody((String) value);
    }

    @Override
    public Object get(Object receiver) {
        return ((Message) receiver).getBody();
    }
}
