/*
 * Wraps a click callback so that it runs only when at least 1200 ms have passed since the last
 * accepted click. lastClickTime is static, so the timing is shared by every instance of this
 * class.
 */
package sms.app.messages.app.message.box.message.me.uihelpers;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import sms.app.messages.app.message.box.message.me.paywall.AdCallback;

public final class DebouncedClickListener implements View.OnClickListener {
    // Shared by all instances, so clicks are debounced globally
    private static long lastClickTime;
    private final int interval;
    private final Function1<View, Unit> onSafeClick;

    public DebouncedClickListener(AdCallback adCallback) {
        // Milliseconds, matching SystemClock.elapsedRealtime, which counts from boot and is not
        // moved by wall-clock changes.
        this.interval = 1200;
        this.onSafeClick = adCallback;
    }

    @Override
    public final void onClick(View view) {
        NullChecks.checkParameter(view, "v");
        // With the last accepted click at 10000 ms, a click at 10900 gives 900 < 1200 and is
        // dropped, while one at 11300 gives 1300 and passes.
        if (SystemClock.elapsedRealtime() - lastClickTime < this.interval) {
            return;
        }
        // Stamped before the callback runs, so a click made during the callback is also throttled.
        lastClickTime = SystemClock.elapsedRealtime();
        this.onSafeClick.invoke(view);
    }
}
