/*
 * Declares no methods, so it has no behaviour of its own.
 */
package sms.app.messages.app.message.box.message.me.picker;

public interface YearPickerListener {
}
