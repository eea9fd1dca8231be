/*
 * Long-click listener that acts according to kind. For kind 0 it sets a shared BooleanRef flag to
 * true. For any other kind it passes the stored target to
 * PhoneNumberAdapter.notifyNumberLongClicked. Both branches return true, so the long press is
 * reported as handled.
 */
package sms.app.messages.app.message.box.message.me.callbacks4;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;
import sms.app.messages.app.message.box.message.me.contactlisteners.PhoneNumberAdapter;

public final class LongClickHandler implements View.OnLongClickListener {
    public final int kind;
    public final Object target;

    /**
     * target must match kind: a BooleanRef for 0, a PhoneNumberAdapter otherwise, or the cast
     * throws.
     */
    public LongClickHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onLongClick(View v) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                BooleanRef isLongClick = (BooleanRef) obj;
                // A null target throws here, before the flag is touched.
                Intrinsics.checkNotNullParameter(isLongClick, "$isLongClick");
                // The flag lives in the BooleanRef object itself, so code holding the same
                // reference sees the change after the press.
                isLongClick.element = true;
                return true;
            default:
                PhoneNumberAdapter.notifyNumberLongClicked((PhoneNumberAdapter) obj);
                return true;
        }
    }
}
