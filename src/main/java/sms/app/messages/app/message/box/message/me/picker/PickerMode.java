/*
 * MONTH_AND_YEAR yields a one-month range, and the others yield a whole year.
 */
package sms.app.messages.app.message.box.message.me.picker;

public enum PickerMode {
    MONTH_AND_YEAR,
    MONTH_ONLY,
    YEAR_ONLY
}
