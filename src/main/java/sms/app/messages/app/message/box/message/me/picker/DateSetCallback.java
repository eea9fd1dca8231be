/*
 * Empty callback type. MonthYearAlertDialog casts it to DatePickedListener before using it.
 */
package sms.app.messages.app.message.box.message.me.picker;

public interface DateSetCallback {
}
