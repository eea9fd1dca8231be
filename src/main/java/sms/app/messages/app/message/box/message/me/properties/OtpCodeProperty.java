/*
 * Maps Message.otpCode onto the untyped get and set pair, and both methods cast the receiver to
 * Message first.
 */
package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Message;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

/**
 * Accessor for Message.otpCode. set casts to String, so other types throw ClassCastException.
 */
public final class OtpCodeProperty extends MutablePropertyAccessor {
    public static final OtpCodeProperty INSTANCE = new OtpCodeProperty();

    public OtpCodeProperty() {
        // The field name and the getter descriptor are handed to the base accessor.
        super(Message.class, "otpCode", "getOtpCode()Ljava/lang/String;");
    }

    /**
     * A null value passes the String cast, and what happens next depends on Message.setOtpCode.
     */
    @Override
    public void set(Object receiver, Object value) {
        ((Message) receiver).setOtpCode((String) value);
    }

    @Override
    public Object get(Object receiver) {
        return ((Message) receiver).getOtpCode();
    }
}
