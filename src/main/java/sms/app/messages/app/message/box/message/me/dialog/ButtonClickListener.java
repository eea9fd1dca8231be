/*
 * Adapts a no-argument callback to an Android dialog button click listener; onClick runs the
 * callback once, and the button number passed in is ignored.
 */
package sms.app.messages.app.message.box.message.me.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final Function0 callback;

    public ButtonClickListener(Function0 function0, int i) {
        this.index = i;
        this.callback = function0;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only the parameter name checked differs by index: onPositive for 0, onNegative for 1 and
        // onNeutral for any other value. A null callback fails with an exception naming it, and is
        // never invoked.
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(this.callback, "$onPositive");
                this.callback.invoke();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.callback, "$onNegative");
                this.callback.invoke();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.callback, "$onNeutral");
                this.callback.invoke();
                return;
        }
    }
}
