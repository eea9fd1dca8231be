package sms.app.messages.app.message.box.message.me.listener;

import android.widget.TextView;

import sms.app.messages.app.message.box.message.me.filter.HomeFilterDialog;
import sms.app.messages.app.message.box.message.me.picker.DateSetCallback;
import sms.app.messages.app.message.box.message.me.picker.PickerMode;

/**
 * What the month/year picker's positive button needs: the filter dialog that opened it, whether a
 * month or a whole year was asked for, and the label that shows the chosen range.
 */
public final class DatePickedListener implements DateSetCallback {
    public final HomeFilterDialog owner;
    public final PickerMode mode;
    public final TextView callback;

    public DatePickedListener(HomeFilterDialog owner, PickerMode mode, TextView callback) {
        this.owner = owner;
        this.mode = mode;
        this.callback = callback;
    }
}
