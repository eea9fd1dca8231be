/*
 * Runs a supplied action on the main thread 3500 ms after start(), through one Handler bound to
 * the main Looper and one Runnable kept for the object's life. start() removes any pending post of
 * that Runnable before posting it again, so at most one run is queued; cancel() removes it.
 */
package sms.app.messages.app.message.box.message.me.paywall;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sms.app.messages.app.message.box.message.me.runnables.ActionRunnable;
import sms.app.messages.app.message.box.message.me.verification.DispatchFunction;

public final class DelayedAction {

    /**
     * Delay in milliseconds handed to postDelayed on each start().
     */
    private final long delay = 3500;
    private final Function0<Unit> run;
    private final Handler handler;
    private final Runnable runnable;

    public DelayedAction(DispatchFunction run) {
        this.run = run;
        this.handler = new Handler(Looper.getMainLooper());
        this.runnable = new ActionRunnable(this, 8);
    }

    // Reschedules itself before running the action, so it repeats until cancelled.
    public static void onTimerFired(DelayedAction this$0) {
        // Scheduling comes first, so the next run is already queued even if the action throws.
        this$0.start();
        this$0.run.invoke();
    }

    public final void start() {
        cancel();
        handler.postDelayed(runnable, delay);
    }

    public final void cancel() {
        handler.removeCallbacks(runnable);
    }
}
