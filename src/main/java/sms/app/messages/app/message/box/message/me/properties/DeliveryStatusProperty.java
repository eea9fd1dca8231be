package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Message;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

/**
 * Accessor for Message.deliveryStatus. set unboxes an Integer, so a null value throws NullPointerException and other types throw
 * ClassCastException.
 */
public final class DeliveryStatusProperty extends MutablePropertyAccessor {
    public static final DeliveryStatusProperty INSTANCE = new DeliveryStatusProperty();

    public DeliveryStatusProperty() {
        super(Message.class, "deliveryStatus", "getDeliveryStatus()I");
    }

    @Override
    public void set(Object receiver, Object value) {
        ((Message) receiver).setDeliveryStatus((Integer) value);
    }

    @Override
    public Object get(Object receiver) {
        return ((Message) receiver).getDeliveryStatus();
    }
}
