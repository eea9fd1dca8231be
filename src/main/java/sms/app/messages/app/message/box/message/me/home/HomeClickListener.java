/*
 * A single click-listener class serves many home-screen views, with the action code passed at
 * construction choosing what a click does. Codes 0, 1, 2, 5 and 6 are handled inline: scrolling
 * the message list to the top, opening the top-games screen, and opening the paywall from the
 * drawer. Codes 3, 4 and 7 to 18 forward to the matching static onClickAction method on
 * HomeActivity, and every other code goes to onClickAction19. The clicked view itself is never
 * read.
 */
package sms.app.messages.app.message.box.message.me.home;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.adlist.callback.ActivityHelpersKt;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;

public final class HomeClickListener implements View.OnClickListener {
    public final int action;
    public final HomeActivity activity;

    public HomeClickListener(HomeActivity homeActivity, int i) {
        action = i;
        activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = action;
        HomeActivity homeActivity = activity;
        switch (i) {
            case 0:
                int i2 = HomeActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                AppUtilsKt.logEvent("scroll_to_top", "click", "home", false);
                // The header is expanded and the scroll-up button hidden before the smooth scroll
                // begins, so both already match the top of the list while the animation is still
                // running.
                homeActivity.getBinding().main.headerLayout.setExpanded(true);
                View scrollUpView = homeActivity.getBinding().main.ivScrollUp;
                Intrinsics.checkNotNullExpressionValue(scrollUpView, "binding.main.ivScrollUp");
                // 8 is View.GONE; the button is hidden only if it is still visible or invisible.
                if (scrollUpView.getVisibility() != 8) {
                    scrollUpView.setVisibility(8);
                }
                homeActivity.getBinding().main.rvMessages.smoothScrollToPosition(0);
                return;
            case 1:
                int i3 = HomeActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // Codes 1 and 2 do the same thing, which lets two views share the top-games action
                // while keeping separate codes.
                homeActivity.openTopGames();
                return;
            case 2:
                int i4 = HomeActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                homeActivity.openTopGames();
                return;
            case 3:
                HomeActivity.onClickAction3(homeActivity);
                return;
            case 4:
                HomeActivity.onClickAction4(homeActivity);
                return;
            case 5:
                int i5 = HomeActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // Codes 5 and 6 are identical: each logs the drawer_go_pro click and then opens
                // the paywall with the "home_drawer_top" source.
                AppUtilsKt.logEventDefaults("drawer_go_pro", "click", "home", false, 24);
                ActivityHelpersKt.showPaywall(homeActivity, "home_drawer_top", false);
                // The open search is collapsed after the paywall has been requested, and the slide
                // animations replace the default transition for that launch.
                homeActivity.collapseSearchIfOpen();
                homeActivity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                return;
            case 6:
                int i6 = HomeActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                AppUtilsKt.logEventDefaults("drawer_go_pro", "click", "home", false, 24);
                ActivityHelpersKt.showPaywall(homeActivity, "home_drawer_top", false);
                homeActivity.collapseSearchIfOpen();
                homeActivity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                return;
            case 7:
                HomeActivity.onClickAction7(homeActivity);
                return;
            case 8:
                HomeActivity.onClickAction8(homeActivity);
                return;
            case 9:
                HomeActivity.onClickAction9(homeActivity);
                return;
            case 10:
                HomeActivity.onClickAction10(homeActivity);
                return;
            case 11:
                HomeActivity.onClickAction11(homeActivity);
                return;
            case 12:
                HomeActivity.onClickAction12(homeActivity);
                return;
            case 13:
                HomeActivity.onClickAction13(homeActivity);
                return;
            case 14:
                HomeActivity.onClickAction14(homeActivity);
                return;
            case 15:
                HomeActivity.onClickAction15(homeActivity);
                return;
            case 16:
                HomeActivity.onClickAction16(homeActivity);
                return;
            case 17:
                HomeActivity.onClickAction17(homeActivity);
                return;
            case 18:
                HomeActivity.onClickAction18(homeActivity);
                return;
            default:
                // Catches code 19, as well as any code above 19 or any negative code.
                HomeActivity.onClickAction19(homeActivity);
                return;
        }
    }
}
