/*
 * Runnable that binds a splash activity to one action chosen by an integer code, so one class can
 * be posted to hide the splash, open the next screen or finish the activity.
 */
package sms.app.messages.app.message.box.message.me.splash;

import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.presenter.splash.SplashActivity;

public final class SplashRunnable implements Runnable {
    public final int action;
    public final SplashActivity activity;

    public SplashRunnable(SplashActivity splashActivity, int i) {
        this.action = i;
        this.activity = splashActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        SplashActivity splashActivity = this.activity;
        // Code 0 hides the splash and 1 opens the next screen; every other value, negative ones
        // included, finishes the activity.
        switch (i) {
            case 0:
                SplashActivity.hideSplash(splashActivity);
                return;
            case 1:
                SplashActivity.openNextScreen(splashActivity);
                return;
            case 2:
                int i2 = SplashActivity.DEFAULT_FLAG;
                // The non-null check throws before finish if the activity reference is null.
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                splashActivity.finish();
                return;
            case 3:
                int i3 = SplashActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                splashActivity.finish();
                return;
            default:
                int i4 = SplashActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                splashActivity.finish();
                return;
        }
    }
}
