/*
 * Handles the date picked in a DatePickerDialog by opening a MaterialTimePicker preset to the
 * stored calendar's hour and minute. The picked year, month and day go to
 * TimePickerConfirmListener, which joins them with the chosen time. Cancel and dismiss listeners
 * pass control back to the schedule activity.
 */
package sms.app.messages.app.message.box.message.me.compose;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.google.android.material.timepicker.MaterialTimePicker;

import java.util.Calendar;

import sms.app.messages.app.message.box.message.me.widget.DialogDismissListener;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ScheduleDatePickerDialogActivity;

public final class DatePickerSetListener implements DatePickerDialog.OnDateSetListener {
    public final ScheduleDatePickerDialogActivity activity;
    public final Calendar calendar;

    public DatePickerSetListener(Calendar calendar, ScheduleDatePickerDialogActivity scheduleDatePickerDialogActivity) {
        this.calendar = calendar;
        this.activity = scheduleDatePickerDialogActivity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        int i = ScheduleDatePickerDialogActivity.REQUEST_CODE;
        ScheduleDatePickerDialogActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        MaterialTimePicker.Builder builder = new MaterialTimePicker.Builder();
        Calendar calendar = this.calendar;
        // Calendar field 11 is HOUR_OF_DAY and 12 is MINUTE, so a calendar at 14:30 opens the
        // picker at 14:30.
        builder.setHour(calendar.get(11));
        builder.setMinute(calendar.get(12));
        MaterialTimePicker picker = builder.build();
        picker.addOnCancelListener(new ScheduleCancelListener(this$0, 1));
        // The date values are passed on unchanged; the calendar itself is written only when the
        // time is confirmed.
        picker.addOnPositiveButtonClickListener(new TimePickerConfirmListener(picker, calendar, year, month, day, this$0));
        picker.addOnDismissListener(new DialogDismissListener(this$0, 2));
        picker.show(this$0.getSupportFragmentManager(), "frag");
    }
}
