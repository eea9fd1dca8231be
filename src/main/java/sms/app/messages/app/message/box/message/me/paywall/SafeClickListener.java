/*
 * Wraps a click callback so that clicks less than 1200 ms of elapsed real time apart are dropped.
 * The last accepted time is kept in one static field shared by every instance.
 */
package sms.app.messages.app.message.box.message.me.paywall;

import kotlin.jvm.internal.Intrinsics;
import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class SafeClickListener implements View.OnClickListener {
    private final int interval;
    private final Function1<View, Unit> onSafeClick;

    /**
     * Because this is static, an accepted click on any view blocks every view using this listener
     * for the interval. It starts at 0.
     */
    private static long lastClickTime;

    public SafeClickListener(AdCallback onSafeClick) {
        interval = 1200;
        this.onSafeClick = onSafeClick;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Example: after a click accepted at 5000 ms, a click at 5800 (800 apart) is ignored and
        // does not move the timer. A click at 6300 (1300 apart) is accepted.
        if (SystemClock.elapsedRealtime() - lastClickTime < ((long) interval)) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        onSafeClick.invoke(v);
    }
}
