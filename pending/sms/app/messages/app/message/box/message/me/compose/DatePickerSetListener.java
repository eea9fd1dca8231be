package sms.app.messages.app.message.box.message.me.compose;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.widget.DatePicker;

import com.google.android.material.timepicker.BsUTWEAMAI;
import com.google.android.material.timepicker.MaterialTimePicker;

import java.util.Calendar;

import sms.app.messages.app.message.box.message.me.widget.DialogDismissListener;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ScheduleDatePickerDialogActivity;

/**
 * Runs after a date is chosen and opens a second picker for the time.
 */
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
        BsUTWEAMAI builder = new BsUTWEAMAI();
        Calendar calendar = this.calendar;
        // Seeded from HOUR_OF_DAY (11) and MINUTE (12) of the shared Calendar as it stands now,
        // before the chosen date is applied.
        builder.OooO00o(calendar.get(11));
        builder.OooO0Oo();
        builder.OooO0OO();
        builder.OooO0O0(calendar.get(12));
        MaterialTimePicker picker = new MaterialTimePicker();
        Bundle bundle = new Bundle();
        bundle.putParcelable("TIME_PICKER_TIME_MODEL", BsUTWEAMAI.HISPj7KHQ7(builder));
        // Optional values are added only when non-null, because unboxing a null for putInt would
        // throw.
        if (BsUTWEAMAI.Wja3o2vx62(builder) != null) {
            bundle.putInt("TIME_PICKER_INPUT_MODE", BsUTWEAMAI.Wja3o2vx62(builder));
        }
        bundle.putInt("TIME_PICKER_TITLE_RES", BsUTWEAMAI.eyd3OXAZgV(builder));
        if (BsUTWEAMAI.DxDJysLV5r(builder) != null) {
            bundle.putCharSequence("TIME_PICKER_TITLE_TEXT", BsUTWEAMAI.DxDJysLV5r(builder));
        }
        bundle.putInt("TIME_PICKER_POSITIVE_BUTTON_TEXT_RES", BsUTWEAMAI.BsUTWEAMAI(builder));
        if (BsUTWEAMAI.R7N8DF4OVS(builder) != null) {
            bundle.putCharSequence("TIME_PICKER_POSITIVE_BUTTON_TEXT", BsUTWEAMAI.R7N8DF4OVS(builder));
        }
        bundle.putInt("TIME_PICKER_NEGATIVE_BUTTON_TEXT_RES", BsUTWEAMAI.cWbN6pumKk(builder));
        if (BsUTWEAMAI.SJowARcXwM(builder) != null) {
            bundle.putCharSequence("TIME_PICKER_NEGATIVE_BUTTON_TEXT", BsUTWEAMAI.SJowARcXwM(builder));
        }
        bundle.putInt("TIME_PICKER_OVERRIDE_THEME_RES_ID", BsUTWEAMAI.OyIbF7L6XB(builder));
        picker.setArguments(bundle);
        // Cancelling this picker finishes the activity, and no result is set here.
        picker.OooO0o0(new ScheduleCancelListener(this$0, 1));
        // The picked date is handed on rather than written to the Calendar now, so the Calendar
        // changes only when the time is confirmed.
        picker.OooO0oO(new TimePickerConfirmListener(picker, calendar, year, month, day, this$0));
        picker.OooO0o(new DialogDismissListener(this$0, 2));
        picker.show(this$0.getSupportFragmentManager(), "frag");
    }
}
