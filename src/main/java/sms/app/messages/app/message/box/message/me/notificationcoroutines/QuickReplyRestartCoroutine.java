/*
 * Checks the overlay permission and, if it is granted, flips the stored quick reply flag, updates
 * the reply row and logs the change in the same way as the click listener. Whether or not the
 * permission is granted, it then starts the settings activity again with a fixed set of intent
 * flags.
 */
package sms.app.messages.app.message.box.message.me.notificationcoroutines;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.binding.NotificationSettingsBinding;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sms.app.messages.app.message.box.message.me.navigation.ConversationNavigator;
import sms.app.messages.app.message.box.message.me.presenter.setting.notification.NotificationSettingsActivity;

public final class QuickReplyRestartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NotificationSettingsActivity activity;
    public final NotificationSettingsBinding binding;

    public QuickReplyRestartCoroutine(NotificationSettingsActivity activity, NotificationSettingsBinding binding, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new QuickReplyRestartCoroutine(this.activity, this.binding, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invokeSuspend has no suspension point and returns Unit directly, so one call runs the
        // whole body.
        return ((QuickReplyRestartCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        NotificationSettingsActivity activity = this.activity;
        if (Settings.canDrawOverlays(activity)) {
            // Uses the same key and the same API-24-dependent default as QuickReplyClickListener,
            // so both classes start from the same value.
            boolean quickReplyEnabled = activity.getPrefs().getBoolean("notification_quick_reply", Build.VERSION.SDK_INT < 24);
            NotificationSettingsBinding binding = this.binding;
            String state;
            if (quickReplyEnabled) {
                activity.getPrefs().putBoolean("notification_quick_reply", false);
                binding.reply.setWidget(false);
                new ConversationNavigator(activity).navigate();
                state = "disable";
            } else {
                activity.getPrefs().putBoolean("notification_quick_reply", true);
                binding.reply.setWidget(true);
                state = "enable";
            }
            AppUtilsKt.logEvent("quick_reply", state, "gen_noti", false);
        }
        // Brings the settings screen back to the front.
        Intent intent = new Intent(activity, activity.getClass());
        intent.setFlags(67272704);
        // Above API 29 the activity is started unconditionally. On older versions,
        // startActivityIfNeeded launches it only when a new instance is needed, with request code
        // 0.
        if (Build.VERSION.SDK_INT > 29) {
            activity.startActivity(intent);
        } else {
            activity.startActivityIfNeeded(intent, 0);
        }
        return Unit.INSTANCE;
    }
}
