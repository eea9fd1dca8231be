/*
 * Wraps one of two paywall actions in a Runnable so they can be posted for later execution. The
 * constructor fixes the activity and the mode, and run() dispatches on the mode each time it
 * executes.
 */
package sms.app.messages.app.message.box.message.me.paywallui;

import com.selrabex.common.utilities.subscription.activity.PayWallActivity;

import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.me.paywall.PaywallConfig;

public final class PayWallTask implements Runnable {

    /**
     * Negative and large values also fall through to the activity's delayed task.
     */
    public final int mode;
    public final PayWallActivity activity;

    public PayWallTask(PayWallActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        PayWallActivity ctx = activity;
        // mode 0 runs the configured callback, every other mode the activity's delayed task
        switch (mode) {
            case 0:
                onMode0(ctx);
                break;
            default:
                onMode1(ctx);
                break;
        }
    }

    private void onMode0(PayWallActivity a) {
        // The callback is optional; when PaywallConfig holds none, mode 0 does nothing.
        Function1 cb = PaywallConfig.getSplashDestroyCallback();
        if (cb != null) {
            cb.invoke(a);
        }
    }

    private void onMode1(PayWallActivity a) {
        PayWallActivity.runDelayedTask(a);
    }
}
