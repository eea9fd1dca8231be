/*
 * Coroutine body run at splash start that resets list-selection preferences, turns on automatic
 * color on first run, stores the device country and, depending on the bubble setting, triggers
 * conversation navigation. It ends by launching the notification-handling step on the main scope,
 * so all preference setup is done before that step is scheduled.
 */
package sms.app.messages.app.message.box.message.me.splash;

import android.os.Build;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.navigation.ConversationNavigator;
import sms.app.messages.app.message.box.message.me.callbacks5.MessageMarker;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.notification.NotificationHelper;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.presenter.splash.SplashActivity;

public final class SplashSetupSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity $activity;

    public SplashSetupSuspend(SplashActivity splashActivity, Continuation continuation2) {
        super(2, continuation2);
        this.$activity = splashActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new SplashSetupSuspend(this.$activity, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SplashSetupSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // Each launch resets the category position to 0 and the filter position to 1 and clears
        // the selected title.
        this.$activity.getAppPreference().putInt(0, "select_cat_pos");
        this.$activity.getAppPreference().putInt(1, "select_filter_pos");
        this.$activity.getAppPreference().putString("selected_title", "");
        // autoColor is set only while the "for_first_time" key is absent; this body never writes
        // that key, so it keeps being set until something else writes it.
        if (!this.$activity.getAppPreference().contains("for_first_time")) {
            this.$activity.getAppPreference().putBoolean("autoColor", true);
        }
        SplashActivity.saveDeviceCountry(this.$activity);
        // The bubble preference query exists only from API 31, so older devices always navigate;
        // on newer ones navigation is skipped when the preference reads 2.
        if (Build.VERSION.SDK_INT >= 31) {
            MessageMarker messageMarker = this.$activity.notificationManager;
            // notificationManager must be injected before this runs; otherwise the
            // uninitialized-property exception propagates, because nothing here catches it.
            if (messageMarker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
                throw null;
            }
            if (((NotificationHelper) messageMarker).getNotificationManager().getBubblePreference() != 2) {
                new ConversationNavigator(this.$activity).navigate();
            }
        } else {
            new ConversationNavigator(this.$activity).navigate();
        }
        CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new SplashNotificationSuspend(this.$activity, null), 3);
        return Unit.INSTANCE;
    }
}
