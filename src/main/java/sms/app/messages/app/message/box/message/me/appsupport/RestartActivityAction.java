/*
 * A zero-argument Kotlin function object. It starts targetClass from activity, then posts a
 * DelayedActivityTask for finishActivity on the calling thread's looper, to run 500 ms later. Mode
 * 0 passes 2 to the task and also finishes activity at once. Any other mode passes 3 and leaves
 * activity running. invoke only runs restart and returns Unit.
 */
package sms.app.messages.app.message.box.message.me.appsupport;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.tasks.DelayedActivityTask;
import kotlin.jvm.internal.Intrinsics;

public final class RestartActivityAction extends Lambda implements Function0 {
    public final Activity activity;
    public final Class targetClass;
    public final Activity finishActivity;
    /**
     * Only 0 is told apart; every other value takes the default branch in both restart and invoke.
     */
    public final int mode;

    public RestartActivityAction(Activity activity, Class targetClass, Activity finishActivity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
        this.targetClass = targetClass;
        this.finishActivity = finishActivity;
    }

    public final void restart() {
        switch (this.mode) {
            case 0:
                this.activity.startActivity(new Intent(this.activity, this.targetClass));
                // myLooper is null on a thread without a looper, and checkNotNull then throws, so
                // restart must run on a looper thread such as the main thread.
                Looper myLooper = Looper.myLooper();
                Intrinsics.checkNotNull(myLooper);
                new Handler(myLooper).postDelayed(new DelayedActivityTask(this.finishActivity, 2), 500L);
                // activity finishes right away, 500 ms before the posted task runs.
                this.activity.finish();
                return;
            default:
                this.activity.startActivity(new Intent(this.activity, this.targetClass));
                Looper myLooper2 = Looper.myLooper();
                Intrinsics.checkNotNull(myLooper2);
                new Handler(myLooper2).postDelayed(new DelayedActivityTask(this.finishActivity, 3), 500L);
                return;
        }
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing; mode matters only inside restart.
        switch (this.mode) {
            case 0:
                restart();
                Unit unit = Unit.INSTANCE;
                return unit;
            default:
                restart();
                Unit unit2 = Unit.INSTANCE;
                return unit2;
        }
    }
}
