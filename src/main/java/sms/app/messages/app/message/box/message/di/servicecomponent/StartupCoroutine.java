/*
 * Runs the application's start-up steps as a Kotlin suspend lambda: invoke builds a fresh instance
 * through create and calls invokeSuspend, which has no suspension point and finishes in one pass.
 * The steps run in a fixed order: ad and analytics setup with the Mixpanel token, then the
 * preferences object stored on the application, then Realm through androidx.startup, then
 * Firebase, the SMS receiver, feedback and analytics configuration. Failures inside the try block
 * are printed and swallowed, so the coroutine still completes with Unit.
 */
package sms.app.messages.app.message.box.message.di.servicecomponent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import io.realm.kotlin.internal.RealmInitializer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.data_module.receiver.SmsBroadcastReceiver;
import sms.app.messages.app.message.box.message.me.MessagesApplication;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.ads.AdsInitializer;
import sms.app.messages.app.message.box.message.me.appsupport.ApiConfig;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager;
import androidx.startup.AppInitializer;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.prefs.AppPreference;
import sms.app.messages.app.message.box.message.me.firebase.FirebaseBootstrap;

// Application start-up work run as a coroutine: analytics, Realm, Firebase and the SMS receiver.
public final class StartupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Application the steps act on; the appPrefs assignment below also lands on it.
     */
    public final MessagesApplication messagesApplication;

    public StartupCoroutine(MessagesApplication messagesApplication2, Continuation continuation) {
        super(2, continuation);
        this.messagesApplication = messagesApplication2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each create call yields a new lambda bound to the same application, so one instance is
        // not reused across runs.
        return new StartupCoroutine(this.messagesApplication, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartupCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result; this is the only resume
        // check because the body never suspends.
        ResultKt.throwOnFailure(obj);
        String mixPanelToken = ApiConfig.getMixPanelToken();
        MessagesApplication messagesApplication2 = this.messagesApplication;
        Intrinsics.checkNotNullParameter(messagesApplication2, "<this>");
        Intrinsics.checkNotNullParameter(mixPanelToken, "mixPanelToken");
        int i = FirebaseManager.defaultStatus;
        // These calls sit outside the try block, so an exception here escapes the coroutine
        // instead of being printed.
        AdsInitializer.getInstance().initialize(messagesApplication2, mixPanelToken);
        FirebaseManager.mixpanelIdentify("msg_start_time");
        AppUtilsKt.setVersionName();
        // Set before the try so the null checks below find it; each run replaces any earlier
        // AppPreference with a new one.
        messagesApplication2.appPrefs = new AppPreference(messagesApplication2);
        try {
            AppInitializer initializer = AppInitializer.getInstance(messagesApplication2);
            Intrinsics.checkNotNullExpressionValue(initializer, "getInstance(this@MessagesApplication)");
            initializer.initializeComponent(RealmInitializer.class);
            AppPreference appPreference = messagesApplication2.appPrefs;
            // Each branch re-reads appPrefs in the manner of a Kotlin lateinit property; a null
            // value throws UninitializedPropertyAccessException, which the catch below prints, and
            // the remaining steps are skipped.
            if (appPreference != null) {
                String string = messagesApplication2.getResources().getString(R.string.app_name_message);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.app_name_message)");
                FirebaseBootstrap.initialiseFirebase(messagesApplication2, appPreference, string);
                MessagesApplication.setSmsBroadcastReceiver(messagesApplication2, new SmsBroadcastReceiver());
                AppPreference appPreference2 = messagesApplication2.appPrefs;
                if (appPreference2 != null) {
                    AppUtilsKt.initFeedback(messagesApplication2, appPreference2);
                    AppPreference appPreference3 = messagesApplication2.appPrefs;
                    if (appPreference3 != null) {
                        AppUtilsKt.initAnalyticsConfig(messagesApplication2, appPreference3);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("appPrefs");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("appPrefs");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("appPrefs");
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
