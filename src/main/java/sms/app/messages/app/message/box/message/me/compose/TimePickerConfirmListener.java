/*
 * Confirm handler for the time picker. It joins the earlier picked date with the chosen hour and
 * minute in the shared Calendar, returns the result as epoch milliseconds under the "dateandtime"
 * extra, and closes the activity.
 */
package sms.app.messages.app.message.box.message.me.compose;

import android.content.Intent;
import android.view.View;

import com.google.android.material.timepicker.MaterialTimePicker;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ScheduleDatePickerDialogActivity;

public final class TimePickerConfirmListener implements View.OnClickListener {
    public final ScheduleDatePickerDialogActivity activity;
    public final Calendar calendar;
    public final int day;
    public final MaterialTimePicker picker;
    public final int year;
    /**
     * Zero-based as delivered by DatePickerDialog, matching Calendar.MONTH, so January is 0.
     */
    public final int month;

    public TimePickerConfirmListener(MaterialTimePicker oVar, Calendar calendar, int i, int i2, int i3, ScheduleDatePickerDialogActivity scheduleDatePickerDialogActivity) {
        this.picker = oVar;
        this.calendar = calendar;
        this.year = i;
        this.month = i2;
        this.day = i3;
        this.activity = scheduleDatePickerDialogActivity;
    }

    @Override
    public final void onClick(View it) {
        int i = ScheduleDatePickerDialogActivity.REQUEST_CODE;
        MaterialTimePicker picker = this.picker;
        Intrinsics.checkNotNullParameter(picker, "$picker");
        ScheduleDatePickerDialogActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int hour = picker.getHour();
        int minute = picker.getMinute();
        Calendar calendar = this.calendar;
        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, and 11 and 12 are HOUR_OF_DAY and
        // MINUTE; seconds and milliseconds keep whatever values the calendar already held.
        calendar.set(1, this.year);
        calendar.set(2, this.month);
        calendar.set(5, this.day);
        calendar.set(11, hour);
        calendar.set(12, minute);
        Intent intent = new Intent();
        intent.putExtra("dateandtime", calendar.getTimeInMillis());
        // Result code -1 is Activity.RESULT_OK, so the caller reads the extra as a confirmed
        // choice.
        this$0.setResult(-1, intent);
        this$0.finish();
    }
}
