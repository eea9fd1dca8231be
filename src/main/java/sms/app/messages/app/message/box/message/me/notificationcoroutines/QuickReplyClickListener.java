/*
 * Handles taps on the quick reply and tap-to-dismiss rows of the notification settings screen,
 * with the row chosen by the index given at construction. A tap flips a stored boolean preference,
 * shows the new value in the row's widget and logs an enable or disable event. Toggling quick
 * reply in either direction first requires the overlay permission. Without that permission, the
 * tap opens the system permission screen and hands off to a background coroutine and a delayed
 * runnable, and it does not toggle anything.
 */
package sms.app.messages.app.message.box.message.me.notificationcoroutines;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.binding.NotificationSettingsBinding;
import sms.app.messages.app.message.box.message.me.common.customviews.PreferenceView;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.runnables.ActionRunnable;
import sms.app.messages.app.message.box.message.me.navigation.ConversationNavigator;
import sms.app.messages.app.message.box.message.me.prefs.AppPreference;
import sms.app.messages.app.message.box.message.me.presenter.setting.notification.NotificationSettingsActivity;

public final class QuickReplyClickListener implements View.OnClickListener {
    public final int index;
    public final NotificationSettingsActivity activity;
    public final NotificationSettingsBinding binding;

    public QuickReplyClickListener(NotificationSettingsActivity activity, NotificationSettingsBinding binding, int index) {
        this.index = index;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        int selected = this.index;
        // state starts as disable and becomes enable only when a branch turns its setting on, so
        // the logged value always describes the new state.
        String state = "disable";
        NotificationSettingsBinding binding = this.binding;
        NotificationSettingsActivity activity = this.activity;
        switch (selected) {
            case 0:
                // Quick reply needs the overlay permission; ask for it first.
                if (!Settings.canDrawOverlays(activity)) {
                    // The package: URI points the system overlay settings at this app's own entry.
                    Uri uri = Uri.parse("package:" + activity.getPackageName());
                    Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", uri);
                    Looper looper = Looper.myLooper();
                    // The runnable is posted to the current thread's looper to run one second
                    // later, and it is posted before the settings screen is started. The
                    // background coroutine receives the reply row.
                    new Handler(looper).postDelayed(new ActionRunnable(activity, 18), 1000L);
                    activity.startActivity(intent);
                    CoroutineLauncher.launch(CoroutineScopes.getBackgroundScope(), null, (scope, cont) -> NotificationClickLambdaKt.notificationClickLambda(activity, activity, binding.reply, cont), 3);
                } else {
                    // An unset quick reply flag defaults to true below API 24 and to false from
                    // API 24 on. On a fresh install on a newer device, the first tap therefore
                    // enables it.
                    boolean quickReplyEnabled = activity.getPrefs().getBoolean("notification_quick_reply", Build.VERSION.SDK_INT < 24);
                    PreferenceView preference = binding.reply;
                    if (quickReplyEnabled) {
                        activity.getPrefs().putBoolean("notification_quick_reply", false);
                        preference.setWidget(false);
                        // Turning quick reply off also calls ConversationNavigator.navigate after
                        // the widget is updated.
                        new ConversationNavigator(activity).navigate();
                    } else {
                        activity.getPrefs().putBoolean("notification_quick_reply", true);
                        preference.setWidget(true);
                        state = "enable";
                    }
                    AppUtilsKt.logEvent("quick_reply", state, "gen_noti", false);
                }
                return;
            default:
                // Any index other than 0 toggles tap-to-dismiss. Its unset value is true, so the
                // first tap turns it off.
                boolean dismissEnabled = activity.getPrefs().getBoolean("notification_quick_reply_dismiss", true);
                AppPreference appPreference = activity.getPrefs();
                PreferenceView preference = binding.replyTapDismiss;
                if (dismissEnabled) {
                    appPreference.putBoolean("notification_quick_reply_dismiss", false);
                    preference.setWidget(false);
                } else {
                    appPreference.putBoolean("notification_quick_reply_dismiss", true);
                    preference.setWidget(true);
                    state = "enable";
                }
                AppUtilsKt.logEvent("tap_to_dismiss", state, "gen_noti", false);
                return;
        }
    }
}
