package sms.app.messages.app.message.box.message.me.picker;

import android.content.Context;
import android.util.TypedValue;

import sms.app.messages.app.message.box.message.me.R;

/**
 * Builds the month/year picker: MONTH_AND_YEAR asks for a month and its year, YEAR_ONLY for a
 * year. OK hands the selection to dateSetCallback (a DatePickedListener); Cancel just closes.
 */
public final class MonthYearPickerDialog {
    private final Context context;
    private final PickerMode mode;
    private final DateSetCallback dateSetCallback;

    public MonthYearPickerDialog(Context context, PickerMode mode, DateSetCallback dateSetCallback) {
        this.context = context;
        this.mode = mode;
        this.dateSetCallback = dateSetCallback;
    }

    public MonthYearAlertDialog build() {
        // The grids are themed like any alert dialog of the app.
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogTheme, value, true);
        MonthYearAlertDialog dialog = new MonthYearAlertDialog(context, value.resourceId, dateSetCallback,
                context.getString(R.string.ok), context.getString(android.R.string.cancel));
        MonthYearPickerView picker = MonthYearAlertDialog.access$getMonthYearPickerView$p(dialog);
        picker.setPickerMode(mode);
        picker.setOnMonthSelected(new PickerCallback(this, 0));
        picker.setOnYearSelected(new PickerCallback(this, 1));
        return dialog;
    }
}
