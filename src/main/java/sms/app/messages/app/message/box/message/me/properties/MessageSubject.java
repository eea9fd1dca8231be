/*
 * Binds the subject field of a Message to the generic MutablePropertyAccessor get and set pair.
 * Each call first casts the receiver to Message.
 */
package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Message;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

/**
 * Accessor for Message.subject. set casts to String, so other types throw ClassCastException.
 */
public final class MessageSubject extends MutablePropertyAccessor {
    public static final MessageSubject INSTANCE = new MessageSubject();

    public MessageSubject() {
        // The third argument is the getter's name with its JVM descriptor: a getter with no
        // parameters that returns java.lang.String.
        super(Message.class, "subject", "getSubject()Ljava/lang/String;");
    }

    @Override
    public void set(Object receiver, Object value) {
        ((Message) receiver).setSubject((String) value);
    }

    @Override
    public Object get(Object receiver) {
        return ((Message) receiver).getSubject();
    }
}
