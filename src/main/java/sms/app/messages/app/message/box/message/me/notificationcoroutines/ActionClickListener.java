/*
 * Routes a click on a notification settings row to the activity, choosing the handler by the index
 * fixed at construction. Indices 0 to 3 call the activity's static option handlers, and indices 4,
 * 5 and any other value open the action picker for slots 1, 2 and 3.
 */
package sms.app.messages.app.message.box.message.me.notificationcoroutines;

import android.view.View;

import sms.app.messages.app.message.box.message.me.presenter.setting.notification.NotificationSettingsActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int index;
    public final NotificationSettingsActivity activity;

    public ActionClickListener(int index, NotificationSettingsActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int selected = this.index;
        NotificationSettingsActivity activity = this.activity;
        // Any index outside 0 to 5, including a negative one, falls to the default branch and
        // opens the picker for slot 3.
        switch (selected) {
            case 0:
                NotificationSettingsActivity.onFirstOptionClick(activity);
                return;
            case 1:
                NotificationSettingsActivity.onSecondOptionClick(activity);
                return;
            case 2:
                NotificationSettingsActivity.onThirdOptionClick(activity);
                return;
            case 3:
                NotificationSettingsActivity.onFourthOptionClick(activity);
                return;
            case 4:
                // Each picker case reads the stored value under its own slot key and passes the
                // matching slot number, so notificationAction1 pairs with slot 1.
                activity.showActionPicker(activity.getPrefs().getInt(1, "notificationAction1"), 1);
                return;
            case 5:
                activity.showActionPicker(activity.getPrefs().getInt(2, "notificationAction2"), 2);
                return;
            default:
                activity.showActionPicker(activity.getPrefs().getInt(0, "notificationAction3"), 3);
                return;
        }
    }
}
