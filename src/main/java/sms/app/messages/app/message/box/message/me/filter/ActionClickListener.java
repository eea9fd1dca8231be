/*
 * Routes a click in the home filter dialog to one of two static handlers on HomeFilterDialog,
 * chosen by the integer mode fixed at construction. The dialog and activity are passed through
 * unchanged.
 */
package sms.app.messages.app.message.box.message.me.filter;

import android.view.View;

import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeFilterDialog owner;
    public final HomeActivity activity;

    public ActionClickListener(HomeFilterDialog homeFilterDialog, HomeActivity homeActivity, int i) {
        this.mode = i;
        this.owner = homeFilterDialog;
        this.activity = homeActivity;
    }

    public final void onClick(View view) {
        int i = this.mode;
        HomeActivity activity = this.activity;
        HomeFilterDialog owner = this.owner;
        // Only mode 0 resets the filter. Every other value, not just 1, applies it.
        switch (i) {
            case 0:
                HomeFilterDialog.onResetClicked(owner, activity);
                return;
            default:
                HomeFilterDialog.onApplyClicked(owner, activity);
                return;
        }
    }
}
