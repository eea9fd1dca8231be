/*
 * Coroutine body for the splash screen that copies theme colors and font settings into the
 * exit-dialog and redirector preference stores, starts ad setup, renews a messaging topic
 * subscription and then picks where to go. If the launching intent carries a notification type
 * extra, a registered callback builds the target intent and that activity replaces the splash.
 * Otherwise, or if anything in that handling throws, the default splash flow runs. invoke builds a
 * fresh instance bound to the same activity and runs its body straight away, and the body has no
 * suspension point.
 */
package sms.app.messages.app.message.box.message.me.splash;

import android.content.Intent;
import android.os.BaseBundle;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.settings.SettingsStore;
import sms.app.messages.app.message.box.message.me.common2.RedirectorPrefs;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.ads.AdsInitializer;
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager;
import sms.app.messages.app.message.box.message.me.notification2.AppConfig;
import sms.app.messages.app.message.box.message.me.ratedialog.ExitDialogPrefs;
import androidx.core.content.ContextCompat;
import sms.app.messages.app.message.box.message.me.presenter.splash.SplashActivity;

public final class SplashNotificationSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity $activity;

    public SplashNotificationSuspend(SplashActivity splashActivity, Continuation continuation2) {
        super(2, continuation2);
        this.$activity = splashActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new SplashNotificationSuspend(this.$activity, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SplashNotificationSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        int flag = SplashActivity.DEFAULT_FLAG;
        SplashActivity splashActivity = this.$activity;
        int backgroundColor = ContextCompat.getColor(splashActivity, R.color.app_background);
        // All three values come from the same color resource, so the exit button, submit button
        // and top area get one shared color.
        int buttonColor = ContextCompat.getColor(splashActivity, R.color.btn_copy_bg);
        int secondaryButtonColor = ContextCompat.getColor(splashActivity, R.color.btn_copy_bg);
        int highlightColor = ContextCompat.getColor(splashActivity, R.color.btn_copy_bg);
        ExitDialogPrefs exitDialogPrefs = new ExitDialogPrefs(splashActivity);
        exitDialogPrefs.saveExitBgColor(backgroundColor);
        exitDialogPrefs.saveExitBtnBgColor(buttonColor);
        exitDialogPrefs.saveSubmitBtnBgColor(secondaryButtonColor);
        exitDialogPrefs.saveTopBgColor(highlightColor);
        exitDialogPrefs.saveUnselectedStarIcon();
        exitDialogPrefs.saveSelectedStarIcon();
        exitDialogPrefs.saveExitTextSize(splashActivity.getAppPreference().getInt(1, "textSize"));
        exitDialogPrefs.saveSystemFont(splashActivity.getAppPreference().getBoolean("systemFont", false));
        RedirectorPrefs redirectorPrefs = new RedirectorPrefs(splashActivity);
        redirectorPrefs.setMainColor(buttonColor);
        redirectorPrefs.setDialogBackground(backgroundColor);
        redirectorPrefs.setLauncherIcon();
        redirectorPrefs.setSystemFont(splashActivity.getAppPreference().getBoolean("systemFont", false));
        int status = FirebaseManager.status;
        AdsInitializer.initialize();
        SettingsStore.getInstance().setValue(Boolean.TRUE);
        // It is built up front so that the no-type path and the no-extras or exception path all
        // invoke the same fallback.
        SplashFlow splashFallback = new SplashFlow(splashActivity, 1);
        AdsInitializer.initialize();
        // Both calls return Tasks that are not awaited here, so their completion is not observed
        // before navigation.
        FirebaseMessaging.getInstance().unsubscribeFromTopic("TopicName");
        FirebaseMessaging.getInstance().subscribeToTopic("TopicName");
        BaseBundle extras = splashActivity.getIntent().getExtras();
        if (extras != null) {
            // Each extra key and value is logged to help trace what a notification delivered.
            for (String key : extras.keySet()) {
                Log.w("FIREBASE_NOTIFICATION",
                        "Extras received at onCreate:  Key: " + key + " Value: " + extras.get(key));
            }
            try {
                // The extra keys come from AppConfig; the type decides whether the notification
                // route is taken, and the data goes to the intent callback.
                String type = extras.getString(AppConfig.getActivityName());
                String data = extras.getString(AppConfig.getWebUrl());
                Log.w("FIREBASE_NOTIFICATION",
                        "navigateToNextScreenAfterNotificationChecking: " + type + " " + data);
                // An ordinary launch without the type extra gives null here and goes to the
                // fallback.
                if (type != null) {
                    FirebaseManager.recordNotification(type);
                    Function3 callbackForIntent = AppConfig.eventHandler;
                    // If the handler was never set, the uninitialized-property exception thrown
                    // here is caught below, and the fallback at the end runs instead.
                    if (callbackForIntent == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("callbackForIntent");
                        throw null;
                    }
                    // A missing data extra becomes an empty string, so the callback always gets a
                    // non-null third argument.
                    Intent intent = (Intent) callbackForIntent.invoke(splashActivity, type, data == null ? "" : data);
                    splashActivity.startActivity(intent);
                    // Finishing removes the splash from the back stack, so Back does not return to
                    // it.
                    splashActivity.finish();
                    return Unit.INSTANCE;
                }
                splashFallback.invoke();
                return Unit.INSTANCE;
            } catch (Exception e) {
                // Any failure while handling the notification falls back to the default screen.
            }
        }
        // Reached when the intent has no extras or the notification handling threw.
        splashFallback.invoke();
        return Unit.INSTANCE;
    }
}
