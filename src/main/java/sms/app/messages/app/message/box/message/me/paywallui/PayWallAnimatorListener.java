/*
 * Pauses the activity's auto-scroll while a paywall animation plays and resumes it afterwards. On
 * start, the auto-scroll runnable is removed from the activity's handler; on end, the tracker's
 * timer is stopped and the same runnable is posted again. The cancel and repeat callbacks only
 * check their argument.
 */
package sms.app.messages.app.message.box.message.me.paywallui;

import android.animation.Animator;
import android.os.Handler;

import com.selrabex.common.utilities.subscription.activity.PayWallActivity;

import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.databinding.AnimationTracker;

public final class PayWallAnimatorListener implements Animator.AnimatorListener {

    public final PayWallActivity activity;
    /**
     * Its timer is stopped at the end of each animation, before anything else.
     */
    public final AnimationTracker tracker;

    public PayWallAnimatorListener(PayWallActivity activity, AnimationTracker tracker) {
        this.activity = activity;
        this.tracker = tracker;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");

        // Stop the timer
        tracker.timer.stop();

        // The timer has already been stopped at this point, so it stops even when the activity is
        // finishing.
        PayWallActivity ctx = activity;
        // A finishing activity gets no new scroll work queued on its handler.
        if (ctx.isFinishing()) {
            return;
        }

        // Both the runnable and the handler come from the activity and may be null; the runnable
        // is posted only when both exist.
        Runnable runnable = PayWallActivity.getAutoScrollRunnable(ctx);
        if (runnable != null) {
            Handler handler = PayWallActivity.getAutoScrollHandler(ctx);
            if (handler != null) {
                handler.post(runnable);
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");

        PayWallActivity ctx = activity;
        if (ctx.isFinishing()) {
            return;
        }

        // Removing the runnable that onAnimationEnd posts keeps an already queued auto-scroll from
        // firing while the animation plays.
        Runnable runnable = PayWallActivity.getAutoScrollRunnable(ctx);
        if (runnable != null) {
            Handler handler = PayWallActivity.getAutoScrollHandler(ctx);
            if (handler != null) {
                handler.removeCallbacks(runnable);
            }
        }
    }
}
