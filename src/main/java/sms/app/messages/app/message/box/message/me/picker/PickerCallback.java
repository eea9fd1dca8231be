/*
 * A one-argument function bound to a MonthYearPickerDialog and a mode. Invoking it unboxes the
 * integer argument and returns Unit, with no other effect in either mode.
 */
package sms.app.messages.app.message.box.message.me.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class PickerCallback extends Lambda implements Function1 {
    public final int mode;
    public final MonthYearPickerDialog owner;

    public PickerCallback(MonthYearPickerDialog monthYearPickerDialog, int i) {
        super(1);
        this.mode = i;
        this.owner = monthYearPickerDialog;
    }

    /**
     * The argument must be a Number or the cast throws ClassCastException. The unboxed value is
     * discarded, and both branches return Unit.
     */
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        switch (this.mode) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
