/*
 * Click handler for the picker's header labels. Mode 0 opens the month picker, and any other mode
 * opens the year picker, through MonthYearPickerView's static accessors.
 */
package sms.app.messages.app.message.box.message.me.picker;

import android.view.View;

public final class MonthYearClickListener implements View.OnClickListener {
    public final int mode;
    public final MonthYearPickerView picker;

    public MonthYearClickListener(MonthYearPickerView monthYearPickerView, int i) {
        this.mode = i;
        this.picker = monthYearPickerView;
    }

    public final void onClick(View view) {
        // Only 0 is special, so any other value behaves like the year case.
        switch (this.mode) {
            case 0:
                MonthYearPickerView.access$showMonthPicker(this.picker);
                return;
            default:
                MonthYearPickerView.access$showYearPicker(this.picker);
                return;
        }
    }
}
