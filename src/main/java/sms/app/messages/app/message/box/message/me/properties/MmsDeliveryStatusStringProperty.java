/*
 * Reads and writes the mmsDeliveryStatusString field of a Message, with an untyped receiver and
 * value. get returns the getter's String as it is, with no boxing, unlike the int, long and
 * boolean accessors.
 */
package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Message;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

/**
 * Accessor for Message.mmsDeliveryStatusString. set casts to String, so other types throw ClassCastException.
 */
public final class MmsDeliveryStatusStringProperty extends MutablePropertyAccessor {
    /**
     * This is the shared instance, but the public constructor still lets callers build others.
     */
    public static final MmsDeliveryStatusStringProperty INSTANCE = new MmsDeliveryStatusStringProperty();

    public MmsDeliveryStatusStringProperty() {
        super(Message.class, "mmsDeliveryStatusString", "getMmsDeliveryStatusString()Ljava/lang/String;");
    }

    @Override
    public void set(Object receiver, Object value) {
        ((Message) receiver).setMmsDeliveryStatusString((String) value);
    }

    @Override
    public Object get(Object receiver) {
        return ((Message) receiver).getMmsDeliveryStatusString();
    }
}
