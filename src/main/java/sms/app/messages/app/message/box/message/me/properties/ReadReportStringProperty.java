/*
 * Gives untyped read and write access to a Message's readReportString field. Each call casts the
 * receiver and then delegates to the Message getter or setter.
 */
package sms.app.messages.app.message.box.message.me.properties;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Message;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

/**
 * Accessor for Message.readReportString. set casts to String, so other types throw ClassCastException.
 */
public final class ReadReportStringProperty extends MutablePropertyAccessor {
    public static final ReadReportStringProperty INSTANCE = new ReadReportStringProperty();

    public ReadReportStringProperty() {
        // The descriptor names a getter that takes no arguments and returns a String.
        super(Message.class, "readReportString", "getReadReportString()Ljava/lang/String;");
    }

    /**
     * A null value survives the String cast, so it reaches setReadReportString unchanged.
     */
    @Override
    public void set(Object receiver, Object value) {
        ((Message) receiver).setReadReportString((String) value);
    }

    @Override
    public Object get(Object receiver) {
        return ((Message) receiver).getReadReportString();
    }
}
