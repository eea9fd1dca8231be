/*
 * Turns a click on the swipe settings screen into an activity call chosen by kind: kinds 0 and 1
 * both open the change-action dialog keyed by the clicked view's id, and any other kind runs the
 * activity's back-press handling.
 */
package sms.app.messages.app.message.box.message.me.swipe;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.presenter.setting.swipe.SwipeSettingsActivity;

public final class SwipeSettingsClickListener implements View.OnClickListener {
    public final SwipeSettingsActivity activity;
    /**
     * Fixed at construction and read on every click, so one listener class can serve several click
     * targets with different behaviour.
     */
    public final int kind;

    public SwipeSettingsClickListener(SwipeSettingsActivity swipeSettingsActivity, int i) {
        this.kind = i;
        this.activity = swipeSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        SwipeSettingsActivity swipeSettingsActivity = this.activity;
        switch (i) {
            case 0: {
                int defaultAction = SwipeSettingsActivity.DEFAULT_ACTION;
                Intrinsics.checkNotNullParameter(swipeSettingsActivity, "this$0");
                swipeSettingsActivity.showChangeActionDialog(view.getId());
                return;
            }
            case 1: {
                int defaultAction = SwipeSettingsActivity.DEFAULT_ACTION;
                Intrinsics.checkNotNullParameter(swipeSettingsActivity, "this$0");
                swipeSettingsActivity.showChangeActionDialog(view.getId());
                return;
            }
            default:
                SwipeSettingsActivity.handleBackPress(swipeSettingsActivity);
                return;
        }
    }
}
