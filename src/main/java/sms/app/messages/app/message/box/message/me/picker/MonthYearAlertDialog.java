/*
 * Hosts a MonthYearPickerView inside an AlertDialog with positive and negative buttons, and this
 * dialog's onClick handles both. Only a positive click does anything: it reads the selected year
 * and month from the view's adapters. Through the DatePickedListener callback, it then closes the
 * owner's picker and applies a labelled date range to the HomeFilterDialog. The range covers one
 * calendar month for MONTH_AND_YEAR and the whole year for the other modes.
 */
package sms.app.messages.app.message.box.message.me.picker;

import android.content.Context;
import android.content.DialogInterface;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import sms.app.messages.app.message.box.message.me.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;
import sms.app.messages.app.message.box.message.me.filter.HomeFilterDialog;
import sms.app.messages.app.message.box.message.me.listener.DatePickedListener;
import sms.app.messages.app.message.box.message.me.text.StringUtils;
import androidx.appcompat.view.ContextThemeWrapper;

public final class MonthYearAlertDialog extends AlertDialog implements DialogInterface.OnClickListener {
    private final DateSetCallback onDateSetListener;
    private final MonthYearPickerView monthYearPickerView;

    public MonthYearAlertDialog(Context context, int i, DateSetCallback dateSetCallback, CharSequence charSequence, CharSequence charSequence2) {
        super(context, i);
        this.onDateSetListener = dateSetCallback;
        // The picker view is themed with the same style resource as the dialog, so the two look
        // consistent.
        this.monthYearPickerView = new MonthYearPickerView(new ContextThemeWrapper(context, i));
        setView(this.monthYearPickerView);
        // Captions are upper-cased with Locale.ROOT, so the result does not depend on the device
        // locale, such as Turkish dotted and dotless i.
        String upperCase = charSequence.toString().toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE, and both are routed
        // to onClick below.
        setButton(-1, upperCase, this);
        String upperCase2 = charSequence2.toString().toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase2, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        setButton(-2, upperCase2, this);
    }

    public static final MonthYearPickerView access$getMonthYearPickerView$p(MonthYearAlertDialog monthYearAlertDialog) {
        return monthYearAlertDialog.monthYearPickerView;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // Only the positive button acts here. A negative click falls through, and AlertDialog
        // dismisses itself either way.
        if (i == -1) {
            this.monthYearPickerView.clearFocus();
            DateSetCallback dateSetCallback = this.onDateSetListener;
            // When there is no callback, the confirmed selection is simply dropped.
            if (dateSetCallback != null) {
                MonthYearPickerView monthYearPickerView = this.monthYearPickerView;
                int year = monthYearPickerView.getYearsAdapter().getSelectedYear();
                int month = monthYearPickerView.getMonthsAdapter().getSelectedMonth();
                // Applies the picked month or year as a date range on the filter dialog
                DatePickedListener listener = (DatePickedListener) dateSetCallback;
                // The callback must be a DatePickedListener whose owner is a HomeFilterDialog and
                // whose mode is a PickerMode, or these casts throw ClassCastException.
                HomeFilterDialog owner = (HomeFilterDialog) listener.owner;
                PickerMode mode = (PickerMode) listener.mode;
                owner.dismissPicker();
                Calendar calendar = Calendar.getInstance();
                // Fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR. Pinning the day to 1 stops a
                // current day of 31 from rolling a shorter month into the next one when
                // getActualMaximum recomputes.
                calendar.set(5, 1);
                calendar.set(2, month);
                calendar.set(1, year);
                PickerMode monthAndYear = PickerMode.MONTH_AND_YEAR;
                // The month is 0-based, as in Calendar. MONTH_AND_YEAR starts on the 1st of that
                // month, and other modes start on 1 January (month 0).
                Date start = mode == monthAndYear ? HomeFilterDialog.createDate(year, month, 1) : HomeFilterDialog.createDate(year, 0, 1);
                // Example: month index 1 in a leap year gives an actual maximum of 29, so the
                // range ends on day 29. Year modes end at month 11, day 31.
                Date end = mode == monthAndYear ? HomeFilterDialog.createDate(year, month, calendar.getActualMaximum(5))
                        : HomeFilterDialog.createDate(year, 11, 31);
                // The label shows the month 1-based: month index 1 in year Y becomes "2/Y". Year
                // modes show just the year.
                String label = mode == monthAndYear ? month + 1 + "/" + year : String.valueOf(year);
                // The text is the localized month or year caption followed by ": " and the label.
                // listener.callback is handed on to the owner unchanged.
                HomeFilterDialog.applyDateFilter(owner,
                        StringUtils.concat(owner.requireContext().getString(mode == monthAndYear ? R.string.month : R.string.year),
                        ": ", label), start, end, listener.callback);
            }
        }
    }
}
