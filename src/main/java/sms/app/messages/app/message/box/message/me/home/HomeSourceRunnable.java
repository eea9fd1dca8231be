/*
 * Deferred task for HomeActivity whose constructor overload sets the behaviour. The (activity,
 * code) form passes the code to handleDelayedAction, while the (code, activity) form maps the code
 * to a paywall source and opens the paywall for it.
 */
package sms.app.messages.app.message.box.message.me.home;

import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.adlist.callback.ActivityHelpersKt;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;

public final class HomeSourceRunnable implements Runnable {
    public final int action;
    public final int code;
    public final HomeActivity activity;

    public HomeSourceRunnable(HomeActivity homeActivity, int i) {
        // Fixed to 0 by this overload and to 1 by the other, so the order of the arguments decides
        // the branch taken in run.
        action = 0;
        activity = homeActivity;
        code = i;
    }

    public HomeSourceRunnable(int i, HomeActivity homeActivity) {
        action = 1;
        code = i;
        activity = homeActivity;
    }

    @Override
    public final void run() {
        int i = action;
        int i2 = code;
        HomeActivity homeActivity = activity;
        switch (i) {
            case 0:
                HomeActivity.handleDelayedAction(i2, homeActivity);
                return;
            default:
                int i3 = HomeActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // 1 maps to "deeplink", 2 to "widget" and 3 to "notification"; for example code 2
                // opens the paywall with "widget", while 0 or 4 give null and nothing is shown.
                String str = i2 != 1 ? i2 != 2 ? i2 != 3 ? null : "notification" : "widget" : "deeplink";
                if (str != null) {
                    ActivityHelpersKt.showPaywall(homeActivity, str, false);
                    return;
                }
                return;
        }
    }
}
