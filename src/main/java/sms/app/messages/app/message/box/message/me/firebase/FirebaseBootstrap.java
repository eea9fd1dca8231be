/*
 * Starts Firebase for the application and serves remote-config strings with a local fallback.
 * initialiseFirebase first initialises the component container. It then registers a token saver,
 * fetches the messaging token, sets notification redirect and click callbacks, and fetches remote
 * config. Next it launches a background coroutine that fills defaultMap from the XML defaults, and
 * sets up ad ids. getConfigString prefers the remote value and falls back to defaultMap, which
 * stays null until that coroutine has run, so early calls can get an empty string.
 */
package sms.app.messages.app.message.box.message.me.firebase;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import sms.app.messages.app.message.box.message.me.MessagesApplication;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.base.FirebaseComponentContainer;
import sms.app.messages.app.message.box.message.me.startup.AppInitLambda;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.ads.AdsInitializer;
import sms.app.messages.app.message.box.message.me.ads3.AdHelperKt;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.prefs.AppPreference;
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager;
import sms.app.messages.app.message.box.message.me.transport.MessageTransport;
import sms.app.messages.app.message.box.message.me.notification.NotificationTarget;

public abstract class FirebaseBootstrap {
    /**
     * Null until RemoteConfigDefaultsLoader sets it; keyed by config name.
     */
    private static Map<String, String> defaultMap;

    public static final void setDefaultMap(HashMap hashMap) {
        defaultMap = hashMap;
    }

    public static String getConfigString(String str) {
        FirebaseManager.getInstance();
        // A non-empty remote value is returned as is and the defaults are never consulted.
        String firebaseConfigString = FirebaseManager.getFirebaseConfigString(str);
        // Fall back to the XML defaults when the remote value is empty
        if (firebaseConfigString.length() == 0) {
            Map<String, String> defaults = defaultMap;
            // Example: the remote value is empty; if the defaults map holds the key, its value is
            // returned; if there is no map yet or the key is absent, the result is an empty
            // string, never null.
            if (defaults == null || (firebaseConfigString = defaults.get(str)) == null) {
                firebaseConfigString = "";
            }
        }
        return firebaseConfigString;
    }

    public static void initialiseFirebase(MessagesApplication messagesApplication, AppPreference appPreference, String str) {
        MessageTransport messageTransport = MessageTransport.INSTANCE;
        Intrinsics.checkNotNullParameter(messagesApplication, "<this>");
        // An exception in any step skips every later step, including the defaults load and ad id
        // setup, and is only printed, so the app keeps starting.
        try {
            FirebaseManager firebaseManager = FirebaseManager.getInstance();
            FirebaseComponentContainer.initialize(messagesApplication);
            Log.w("FIREBASE", "initialiseFirebase: FirebaseApp initialised");
            // TokenSaver kind 0 stores the received token under the fcm_token preference key.
            firebaseManager.requestFirebaseToken(messagesApplication, new TokenSaver(appPreference, 0));
            firebaseManager.fetchFirebaseMessagingToken(messagesApplication);
            FirebaseManager.setNotificationRedirect(firebaseManager, str, new NotificationTarget(messageTransport, 2));
            firebaseManager.fetchRemoteConfig();
            firebaseManager.setNotificationClickCallback(new AppInitLambda(messagesApplication, 3));
            firebaseManager.clearNotificationReceivedCallback();
            // The loader runs on the background scope, so this call returns before the defaults
            // are parsed.
            CoroutineLauncher.launch(CoroutineScopes.getBackgroundScope(), null, new RemoteConfigDefaultsLoader(messagesApplication, R.xml.firebase_rc_defaults, null), 3);
            AdHelperKt.initAdIds(messagesApplication);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
