/*
 * Gathers the app's Firebase and Mixpanel access behind one companion. Remote-config flags and
 * strings are read through a shared RemoteConfigManager, events go to Firebase Analytics and
 * Mixpanel, and the messaging token is requested only on a validated network. The companion holds
 * all shared state: the config manager, the analytics handles, the two notification callbacks and
 * the flag marking remote config as activated. fetchRemoteConfig starts the fetch, while
 * onFirebaseConfigFetched and onFirebaseConfigFailed set that flag, so isRemoteConfigLoaded stays
 * false until a successful fetch has been handled. With no manager, flag reads give false and
 * string reads an empty string.
 */
package sms.app.messages.app.message.box.message.me.analytics

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log

import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging

import org.json.JSONObject

import java.util.Locale

import sms.app.messages.app.message.box.message.me.MessagesApplication
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.inputsupport.MultiTypeDispatcher
import sms.app.messages.app.message.box.message.me.base.FirebaseComponentContainer
import sms.app.messages.app.message.box.message.me.analytics.AnalyticsProvider
import sms.app.messages.app.message.box.message.me.callbacks.MultiTaskCallback
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import sms.app.messages.app.message.box.message.me.startup.AppInitLambda
import sms.app.messages.app.message.box.message.me.paywall.AdCallback
import sms.app.messages.app.message.box.message.me.paywall.EventDefaults
import sms.app.messages.app.message.box.message.me.firebase.TokenSaver
import sms.app.messages.app.message.box.message.me.notification2.AppConfig
import sms.app.messages.app.message.box.message.me.configmanager.RemoteConfigManager
import sms.app.messages.app.message.box.message.me.transport.MessageTransport
import sms.app.messages.app.message.box.message.me.notification.NotificationTarget

class FirebaseManager {

    companion object {
        /**
         * Returned by getInstance once a caller sets it through setFirebaseBuilder; getInstance
         * never stores an instance itself, so until then each call builds a new, separate
         * FirebaseManager.
         */
        private var firebaseBuilder: FirebaseManager? = null

        // Shared remote config manager, created once under a lock; null if creation fails
        private val remoteConfigManager: RemoteConfigManager? = try {
            var manager = RemoteConfigManager.instance
            if (manager == null) {
                synchronized(RemoteConfigManager) {
                    // Read again inside the lock because another thread may have created the
                    // manager between the first check and taking the lock; without this, two
                    // managers could be made and one would overwrite the other in instance.
                    manager = RemoteConfigManager.instance
                    if (manager == null) {
                        manager = RemoteConfigManager()
                        RemoteConfigManager.instance = manager
                    }
                }
            }
            manager
        } catch (e: Exception) {
            // Any exception while getting or creating the manager leaves it null, and the flag,
            // string and source reads below then fall back to false, an empty string and -2.
            null
        }
        /**
         * Invoked with a url or type string by notifyNotificationClicked and recordNotification,
         * and replaced by setNotificationClickCallback.
         */
        private var notificationClickEventCallback: (String) -> Any? = MessageTransport.defaultClickCallback
        /**
         * Invoked by notifyNotificationReceived; clearNotificationReceivedCallback swaps it for
         * EventDefaults.ACTION_0.
         */
        private var notificationReceivedEventKeyCallback: () -> Any? = EventDefaults.ACTION_15
        /**
         * Set true only by onFirebaseConfigFetched after a successful task, and set back to false
         * by onFirebaseConfigFailed.
         */
        private var isFirebaseRemoteConfigInitialize = false

        private val mixpanelManager: AnalyticsManager = AnalyticsManager.getInstance()

        /**
         * Null when AnalyticsProvider throws; the logging methods then skip the Firebase call
         * through the safe call, but logFirebaseEvent still sends to Mixpanel.
         */
        private val firebaseAnalytics: FirebaseAnalytics? = try {
            AnalyticsProvider.getInstance()
        } catch (e: Exception) {
            null
        }

        const val defaultStatus = 0

        // Read only to make this class load, like defaultStatus.
        const val status = 0
        const val initState = 0
        const val stable = 0
        const val DEFAULT_STATE = 0
        const val DEF_INFO_DISPLAY = 0

        /**
         * Returns the stored instance when one was set, otherwise a fresh one that is not kept.
         */
        @JvmStatic
        fun getInstance(): FirebaseManager = firebaseBuilder ?: FirebaseManager()

        // The names callers read a remote flag by; all are getFirebaseConfigBool.
        fun getFirebaseConfigBoolean(key: String): Boolean = getFirebaseConfigBool(key)

        fun getBoolean(key: String): Boolean = getFirebaseConfigBool(key)

        fun getBooleanConfig(key: String): Boolean = getFirebaseConfigBool(key)

        fun isEnableAd(key: String): Boolean = getFirebaseConfigBool(key)

        @JvmStatic
        fun getRemoteBoolean(key: String): Boolean = getFirebaseConfigBool(key)

        @JvmStatic
        fun getRemoteFlag(key: String): Boolean = getFirebaseConfigBool(key)

        fun isRemoteConfigLoaded(): Boolean = isFirebaseRemoteConfigInitialized()

        fun handleFailure(eventFailCallback: () -> Unit, exception: Exception) =
            onFirebaseConfigFailed(eventFailCallback, exception)

        // Both send the named event to Mixpanel, as mixpanelTrack does.
        fun logEvent(eventName: String) = mixpanelTrack(eventName)

        fun stopTimer(eventName: String) = mixpanelTrack(eventName)

        /**
         * Looks up the flag through the manager's reader and logs the key and result at warning
         * level on every call; a missing manager or reader gives false.
         */
        fun getFirebaseConfigBool(key: String): Boolean {
            val value = remoteConfigManager?.getReader()?.getBoolean(key) ?: false
            Log.w("FIREBASE_CONFIG", "getFirebaseConfigBool: $key : $value")
            return value
        }

        fun setFirebaseBuilder(b: FirebaseManager?) {
            firebaseBuilder = b
        }

        /**
         * Clears the activated flag before running the failure callback, so the callback already
         * sees isRemoteConfigLoaded as false; the stack trace is printed after the callback
         * returns.
         */
        fun onFirebaseConfigFailed(eventFailCallback: () -> Unit, exception: Exception) {
            Log.e("FIREBASE_CONFIG", "initialiseFirebaseConfig: FireBaseConfig not Activated with error: " + exception.message)
            isFirebaseRemoteConfigInitialize = false
            eventFailCallback.invoke()

            exception.printStackTrace()
        }

        fun isFirebaseRemoteConfigInitialized(): Boolean {
            return isFirebaseRemoteConfigInitialize;
        }

        fun notifyNotificationClicked(url: String) {
            notificationClickEventCallback.invoke(url)
        }

        /** The splash was opened from a notification of this type: the click callback is told. */
        @JvmStatic
        fun recordNotification(type: String) = notifyNotificationClicked(type)

        fun notifyNotificationReceived() {
            notificationReceivedEventKeyCallback.invoke()
        }

        /**
         * Sends one event with a single parameter to Firebase and, unless skipMixpanel is set, to
         * Mixpanel as JSON with parameter and parameter_value. In the trimmed event name, which
         * keeps its case, and in the parameter name, which is lowercased, spaces and commas become
         * underscores. The value gets the same treatment plus slashes only when bool is true;
         * otherwise it is just lowercased. Example: "Open Chat", "Screen Name", "Home/Inbox", true
         * gives event Open_Chat with screen_name = home_inbox.
         */
        @JvmStatic
        fun logFirebaseEvent(eventName0: String, paramName0: String, actName: String, bool: Boolean, skipMixpanel: Boolean) {
            try {
                // Event names longer than 40 characters are not logged
                if (eventName0.length <= 40) {
                    // The length is measured before trimming, so surrounding spaces count toward
                    // the 40.
                    val engineString = eventName0
                        .trim()
                        .replace(" ", "_")
                        .replace(",", "_")
                    val purchaseStatus = paramName0
                        .trim()
                        .replace(" ", "_")
                        .replace(",", "_")
                        .lowercase(Locale.ROOT)
                    val purchaseStatusResult = if (bool) {
                        actName
                            .trim()
                            .replace(" ", "_")
                            .replace(",", "_")
                            .replace("/", "_")
                            .lowercase(Locale.ROOT)
                    } else {
                        actName
                            .lowercase(Locale.ROOT)
                    }
                        val bundle = Bundle()
                        bundle.putString(purchaseStatus, purchaseStatusResult)

                        firebaseAnalytics?.logEvent(engineString, bundle)

                        if (!skipMixpanel)
                            logFirebaseEventWithParam(engineString, purchaseStatus, purchaseStatusResult)
                }

            } catch (e: Exception) {
                // Any exception from sanitizing or either logging call is only logged, so callers
                // never see it.
                Log.e("firebaseEvents", "exception logFirebaseEventsMessages: $e")
            }
        }


        /**
         * Logs the caller's bundle unchanged under an event name that, unlike in logFirebaseEvent,
         * is also lowercased and has no length check; for example " Ad Shown" becomes ad_shown.
         */
        @JvmStatic
        fun logFirebaseEventBundle(bundle: Bundle, eventName0: String) {
            try {
                val purchaseStatusResult = eventName0
                    .trim()
                    .replace(" ", "_")
                    .replace(",", "_")
                    .lowercase(Locale.ROOT)

                    firebaseAnalytics?.logEvent(purchaseStatusResult, bundle)

            } catch (e: Exception) {
                Log.e("firebaseEvents", "exception logFirebaseEventsBundleMessages: $e")
            }
        }


        @JvmStatic
        fun mixpanelIdentify(deviceId: String) {
            val mixpanelAPI = mixpanelManager.getMixpanelApi()
            mixpanelAPI?.identify(deviceId)
        }


        /**
         * Tracks the string passed in as an event name without properties, only when the Mixpanel
         * instance exists and the user has not opted out; otherwise it does nothing.
         */
        fun mixpanelTrack(deviceId: String) {
            val mixpanelAPI = mixpanelManager.getMixpanelApi()
            if (mixpanelAPI != null && !mixpanelAPI.hasOptedOutTracking()) {
                mixpanelAPI.track(deviceId, null)
            }
        }

        /**
         * Resets AppConfig's preferences but keeps the activity name and web url: both are read
         * before clearPrefs and written back after it, together with the new app name and event
         * handler. Reading them after clearPrefs would lose them.
         */
        @JvmStatic
        fun setNotificationRedirect(builder: FirebaseManager?, string: String, notificationTarget: NotificationTarget<*>) {
            val activityNameKey = AppConfig.getActivityName()
            val webUrlKey = AppConfig.getWebUrl()
            AppConfig.clearPrefs()
            AppConfig.setAppName(string)
            AppConfig.setActivityName(activityNameKey)
            AppConfig.setWebUrl(webUrlKey)
            AppConfig.eventHandler = notificationTarget

        }

        /**
         * Tracks the event in Mixpanel with properties parameter = myString2 and parameter_value =
         * myString3; it is skipped when no Mixpanel instance exists.
         */
        fun logFirebaseEventWithParam(myString1: String, myString2: String, myString3: String) {
            val json = JSONObject()
            json.put("parameter", myString2)
            json.put("parameter_value", myString3)

            val mixpanelAPI = mixpanelManager.getMixpanelApi()
            mixpanelAPI?.track(myString1, json)
        }

        /**
         * Sends ad revenue to Mixpanel with the amount in micros as given, so 1500000 stands for
         * 1.5 units of currencyCode; nothing is converted here.
         */
        @JvmStatic
        fun logAdImpressionRevenue(eventName: String,
                                   valueMicros: Long,
                                   currencyCode: String,
                                   precision: Int,
                                   adUnitId: String) {
            val json = JSONObject()
            json.put("valueMicros", valueMicros)
            json.put("currencyCode", currencyCode)
            json.put("precision", precision)
            json.put("adUnitId", adUnitId)

            val mixpanelAPI = mixpanelManager.getMixpanelApi()
            mixpanelAPI?.track(eventName, json)
        }

        // -2 when remote config is unavailable
        fun getRemoteConfigSource(): Int {
            return remoteConfigManager?.getReader()?.info?.lastFetchStatus?:-2
        }

        /**
         * Acts only on a successful task: it runs fetchAndActivate again without waiting for it,
         * marks remote config as activated and runs the success callback. A failed task leaves the
         * flag and callbacks untouched, and the !! calls throw when the manager or its reader is
         * null.
         */
        fun onFirebaseConfigFetched(eventSuccessCallback: () -> Unit, task: Task<*>) {
            if (task.isSuccessful) {
                remoteConfigManager!!.getReader()!!.fetchAndActivate()
                Log.w("FIREBASE_CONFIG", "initialiseFirebaseConfig: FireBaseConfig Activated")
                isFirebaseRemoteConfigInitialize = true
                eventSuccessCallback.invoke()
            }
        }

        @JvmStatic
        fun getFirebaseConfigString(key: String): String {
            // Same lookup as the flag read, with an empty string when the manager or reader is
            // missing; the value is logged on every call.
            val value = remoteConfigManager?.getReader()?.getString(key) ?: ""
            Log.w("FIREBASE_CONFIG", "getFirebaseConfigString: $key : $value")
            return value
        }
        fun getFirebaseBuilder(): FirebaseManager? {
            return firebaseBuilder
        }
    }

    fun getBoolean(key: String): Boolean = getFirebaseConfigBool(key)

    fun initMixpanel(
        application: MessagesApplication?,
        mixpanelToken: String
    ) {
        mixpanelManager.initMixpanel(application, mixpanelToken)
    }

    /**
     * Sets the XML defaults and the fetch settings, then fetches and activates; with no manager or
     * reader nothing happens. Completion is handed to MultiTypeDispatcher with 3, and failure to
     * MultiTaskCallback with 14, both wrapping EventDefaults.ACTION_0. The complete listener runs
     * after success and failure alike, and on failure the failure listener runs as well.
     */
    fun fetchRemoteConfig() {
        val successListener = EventDefaults.ACTION_0
        val failureListener = EventDefaults.ACTION_0

        val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
        // A 1-second minimum interval lets nearly every call reach the server instead of returning
        // cached values.
        settingsBuilder.setMinimumFetchIntervalInSeconds(1L)
        val settings = settingsBuilder.build()

        remoteConfigManager?.getReader()?.setDefaultsAsync(R.xml.firebase_rc_defaults)
        remoteConfigManager?.getReader()?.setConfigSettingsAsync(settings)

        remoteConfigManager?.getReader()
            ?.fetchAndActivate()
            ?.addOnCompleteListener { MultiTypeDispatcher(successListener, 3).onComplete(it) }
            ?.addOnFailureListener(MultiTaskCallback(failureListener, 14))
    }

    /**
     * Replaces the shared click callback for every FirebaseManager instance, since the callback
     * lives in the companion.
     */
    fun setNotificationClickCallback(notificationClickEventCallback: AppInitLambda) {
        Companion.notificationClickEventCallback = notificationClickEventCallback
    }

    fun clearNotificationReceivedCallback() {
        notificationReceivedEventKeyCallback = EventDefaults.ACTION_0
    }

    /**
     * Requests the messaging token only on a network that Android has validated; the token reaches
     * tokenCallback through AdCallback and CallbackAdapter, both built with 7. Without a validated
     * network, or if starting the request throws, tokenCallback instead gets the text "No network
     * !!" or "error while getting token". Only a success listener is attached, so a failed token
     * task reaches neither path.
     */
    fun requestFirebaseToken(context: MessagesApplication, tokenCallback: TokenSaver) {
        val connectivityManager = context.getSystemService(
            Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: Network? = connectivityManager.activeNetwork
        val caps = connectivityManager.getNetworkCapabilities(activeNetwork)
        // A null active network gives null capabilities and takes the no-network branch.
        val fallbackMessage = if (caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            try {
                val tokenTask = FirebaseMessaging.getInstance().token
                val successCallback = AdCallback(
                    7,
                    tokenCallback
                )
                tokenTask.addOnSuccessListener(CallbackAdapter(
                    7,
                    successCallback
                ))
                // Returning here keeps the fallback call below from also reaching tokenCallback.
                return
            } catch (e: Exception) {
                "error while getting token"
            }
        } else {
            Log.e("FIREBASE_TOKEN ", "getFirebaseMessagingToken: No network !!")
            "No network !!"
        }

        tokenCallback.invoke(fallbackMessage)
    }

    /**
     * Uses the same network check as requestFirebaseToken, but MessageTransport.defaultTransport
     * receives both the completed task, wrapped in CallbackAdapter with 0, and any fallback
     * message. A complete listener is used here, so a failed task also reaches it.
     */
    fun fetchFirebaseMessagingToken(
        context: MessagesApplication,
    ) {
        val scope = MessageTransport.defaultTransport
        val connectivityManager = context.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        val activeNetwork: Network? = connectivityManager.activeNetwork
        val caps = connectivityManager.getNetworkCapabilities(activeNetwork)
        val noNetwork = if (caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            try {
                val container = FirebaseComponentContainer.getInstance()
                Preconditions.checkArgument(true, "Null is not a valid value of FirebaseApp.")
                container.get(FirebaseMessaging::class.java)
                    .token
                    .addOnCompleteListener(CallbackAdapter(0, scope))
                return
            } catch (e: Exception) {
                "error while getting token"
            }
        } else {
            Log.e("FIREBASE_TOKEN ", "getFirebaseMessagingToken: No network !!")
            "No network !!"
        }
        scope.invoke(noNetwork)
    }
}
