/*
 * Handles a month (mode 0) or year (any other mode) chosen in MonthYearPickerView. It updates the
 * matching header label, moves the selected highlight, and passes the value to the view's
 * onMonthSelected or onYearSelected listener when one is set. Outside MONTH_ONLY, picking a month
 * also swaps the month grid for the year grid, which leads the user from month to year. invoke
 * unboxes the argument and delegates to onPick.
 */
package sms.app.messages.app.message.box.message.me.picker;

import android.widget.TextView;

import java.text.SimpleDateFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PickerSelectionCallback extends Lambda implements Function1 {
    public final int mode;
    public final MonthYearPickerView picker;

    public PickerSelectionCallback(MonthYearPickerView monthYearPickerView, int i) {
        super(1);
        this.mode = i;
        this.picker = monthYearPickerView;
    }

    public final void onPick(int i) {
        switch (this.mode) {
            case 0:
                TextView monthLabel = MonthYearPickerView.access$getMonthLabel$p(this.picker);
                SimpleDateFormat monthFormat = MonthYearPickerView.access$getMonthFormat$p(this.picker);
                // monthFormat is a late-initialized property of the view. Reading it before it is
                // set throws UninitializedPropertyAccessException rather than passing null on.
                if (monthFormat == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("monthFormat");
                    throw null;
                }
                // Here i is the month index, which the view's monthFormat turns into the label
                // text.
                monthLabel.setText(MonthsAdapter.formatMonth(i, monthFormat));
                if (MonthYearPickerView.access$getPickerMode$p(this.picker) != PickerMode.MONTH_ONLY) {
                    // Visibility 4 is View.INVISIBLE and 0 is View.VISIBLE, so the month grid
                    // keeps its space while hidden, the year grid appears, and the year label
                    // becomes the selected one.
                    MonthYearPickerView.access$getMonthGrid$p(this.picker).setVisibility(4);
                    MonthYearPickerView.access$getYearGrid$p(this.picker).setVisibility(0);
                    MonthYearPickerView.access$getMonthLabel$p(this.picker).setSelected(false);
                    MonthYearPickerView.access$getYearLabel$p(this.picker).setSelected(true);
                }
                // The listener is optional, and null only skips the notification.
                Function1 onMonthSelected = this.picker.getOnMonthSelected();
                if (onMonthSelected != null) {
                    onMonthSelected.invoke(Integer.valueOf(i));
                    return;
                }
                return;
            default:
                // In this branch i is the year itself, so it becomes the adapter's selected item
                // and is shown directly as the label.
                this.picker.getYearsAdapter().setSelectedItem(i);
                MonthYearPickerView.access$getYearLabel$p(this.picker).setText(String.valueOf(i));
                MonthYearPickerView.access$getMonthLabel$p(this.picker).setSelected(false);
                MonthYearPickerView.access$getYearLabel$p(this.picker).setSelected(true);
                Function1 onYearSelected = this.picker.getOnYearSelected();
                if (onYearSelected != null) {
                    onYearSelected.invoke(Integer.valueOf(i));
                    return;
                }
                return;
        }
    }

    /**
     * Both branches are identical because onPick does its own switch on mode. A non-Number
     * argument throws ClassCastException.
     */
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                onPick(((Number) obj).intValue());
                return Unit.INSTANCE;
            default:
                onPick(((Number) obj).intValue());
                return Unit.INSTANCE;
        }
    }
}
