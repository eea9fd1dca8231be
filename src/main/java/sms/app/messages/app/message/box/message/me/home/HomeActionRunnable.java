/*
 * Runs one of five deferred home-screen actions on a HomeActivity, chosen by the action code given
 * at construction. Codes 0 and 1 launch GuideActivity with an intent configured by a different
 * ScreenRouter constant, code 2 reveals the no-permission and having-trouble views, code 3
 * delegates to the activity's runDelayedTask, and every other code hides the scroll-up button.
 * Both fields are final, so a given instance performs the same action every time run is called.
 */
package sms.app.messages.app.message.box.message.me.home;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;

import sms.app.messages.app.message.box.message.me.actions.ScreenRouter;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;
import sms.app.messages.app.message.box.message.me.presenter.permissionguide.GuideActivity;

public final class HomeActionRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 to 3 pick specific actions, and any other value, including
     * negatives, hides the scroll-up button.
     */
    public final int action;
    public final HomeActivity activity;

    public HomeActionRunnable(HomeActivity homeActivity, int i) {
        action = i;
        activity = homeActivity;
    }

    @Override
    public final void run() {
        int i = action;
        final HomeActivity homeActivity = activity;
        switch (i) {
            case 0:
                int i2 = HomeActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // The router constant configures the intent before it is started; case 1 is
                // identical apart from using OPEN_GUIDE_RETRY instead.
                ScreenRouter screenRouter = ScreenRouter.OPEN_GUIDE;
                Intent intent = new Intent(homeActivity, GuideActivity.class);
                screenRouter.invoke(intent);
                homeActivity.startActivity(intent, null);
                return;
            case 1:
                int i3 = HomeActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                ScreenRouter screenRouter2 = ScreenRouter.OPEN_GUIDE_RETRY;
                Intent intent2 = new Intent(homeActivity, GuideActivity.class);
                screenRouter2.invoke(intent2);
                homeActivity.startActivity(intent2, null);
                return;
            case 2:
                int i4 = HomeActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                View noPermissionView = homeActivity.getBinding().main.llNoPermission;
                Intrinsics.checkNotNullExpressionValue(noPermissionView, "binding.main.llNoPermission");
                // Visibility 0 is View.VISIBLE, so setVisibility is called only when a view is not
                // already shown; each of the two views is checked separately.
                if (noPermissionView.getVisibility() != 0) {
                    noPermissionView.setVisibility(0);
                }
                View havingTroubleView = homeActivity.getBinding().main.tvHavingTrouble;
                Intrinsics.checkNotNullExpressionValue(havingTroubleView, "binding.main.tvHavingTrouble");
                if (havingTroubleView.getVisibility() != 0) {
                    havingTroubleView.setVisibility(0);
                    return;
                }
                return;
            case 3:
                // The activity's static helper receives the activity as its argument, so no
                // instance state of this runnable is used.
                HomeActivity.runDelayedTask(homeActivity);
                return;
            default:
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                View scrollUpView = homeActivity.getBinding().main.ivScrollUp;
                Intrinsics.checkNotNullExpressionValue(scrollUpView, "binding.main.ivScrollUp");
                // 8 is View.GONE, so the button is hidden whether it was visible or only
                // invisible, and a button that is already gone is left untouched.
                if (scrollUpView.getVisibility() != 8) {
                    scrollUpView.setVisibility(8);
                    return;
                }
                return;
        }
    }
}
