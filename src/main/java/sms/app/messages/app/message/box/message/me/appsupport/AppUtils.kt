package sms.app.messages.app.message.box.message.me.appsupport

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.provider.Telephony
import android.telephony.TelephonyManager
import android.util.Log

import androidx.core.content.res.ResourcesCompat

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.nl.languageid.LanguageIdentificationOptions
import com.google.mlkit.nl.languageid.LanguageIdentifier
import com.google.mlkit.nl.languageid.internal.LanguageIdentifierImpl

import java.util.Locale

import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.prefs.AppPreference
import sms.app.messages.app.message.box.message.me.MessagesApplication
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager
import sms.app.messages.app.message.box.message.me.startup.AppInitLambda
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/**
 * Sends one event to Firebase Analytics with one parameter. Event name and parameter key are
 * trimmed, with spaces and commas turned into underscores; only the key is lowercased. The value
 * is cleaned the same way, plus slashes, only when clean is true; otherwise it is just
 * lowercased. Names longer than 40 characters are dropped, as Analytics would drop them.
 */
@JvmOverloads
fun logEvent(eventName: String, paramName: String, value: String, clean: Boolean = false, skipMixpanel: Boolean = false) {
    try {
        if (eventName.length > 40) return
        val name = eventName.trim().replace(" ", "_").replace(",", "_")
        val key = paramName.trim().replace(" ", "_").replace(",", "_").lowercase(Locale.ROOT)
        val paramValue = if (clean) {
            value.trim().replace(" ", "_").replace(",", "_").replace("/", "_").lowercase(Locale.ROOT)
        } else {
            value.lowercase(Locale.ROOT)
        }
        val bundle = Bundle()
        bundle.putString(key, paramValue)
        FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext).logEvent(name, bundle)
    } catch (e: Exception) {
        Log.e("firebaseEvents", "exception logEvent: $e")
    }
}

/**
 * logEvent as compiled code calls it with its default mask: bit 8 takes the default for clean,
 * bit 16 the default for skipMixpanel.
 */
@JvmOverloads
fun logEventDefaults(eventName: String, paramName: String, value: String, clean: Boolean = false, defaults: Int = 0) {
    logEvent(eventName, paramName, value, clean && (defaults and 8) == 0)
}

fun logEventWithFlag(eventName: String, paramName: String, value: String, clean: Boolean) =
    logEvent(eventName, paramName, value, clean)

fun logEventBasic(eventName: String, paramName: String, value: String, clean: Boolean) =
    logEvent(eventName, paramName, value, clean)

fun logEventFull(eventName: String, paramName: String, value: String, clean: Boolean, skipMixpanel: Boolean = false) =
    logEvent(eventName, paramName, value, clean, skipMixpanel)

fun logEventParam(eventName: String, paramName: String, value: String) = logEvent(eventName, paramName, value)

fun trackEventParam(eventName: String, paramName: String, value: String) = logEvent(eventName, paramName, value)

// An event with one message, under the key "msg".
fun logEvent(eventName: String, msg: String) = logEvent(eventName, "msg", msg)

fun logBoolParam(eventName: String, value: Boolean) = logEvent(eventName, "value", value.toString())

// The event name carries the chosen language, so no parameter is sent.
fun trackLanguageClick(eventName: String) {
    try {
        FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext).logEvent(eventName, null)
    } catch (e: Exception) {
        Log.e("firebaseEvents", "exception trackLanguageClick: $e")
    }
}

// A "click" on the given screen, as the set-as-default result is logged elsewhere.
fun logSimpleEvent(eventName: String, screen: String) = logEvent(eventName, "click", screen)

fun logUserEvent(eventName: String, screen: String) = logEvent(eventName, "click", screen)

/**
 * The country of the registered network, lowercased; empty with no SIM or no network.
 */
fun getNetworkCountryIso2(context: Context): String {
    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    return telephonyManager?.networkCountryIso?.lowercase(Locale.ROOT) ?: ""
}

/**
 * The signal level from 0 (none) to 4 (great), or -1 where the system does not tell it.
 */
fun getSignalStrengthLevel(context: Context): Int {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return -1
    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    return telephonyManager?.signalStrength?.level ?: -1
}

/**
 * True when the default SIM is in place and ready to send.
 */
fun Context.isSimReady(): Boolean {
    val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    return telephonyManager?.simState == TelephonyManager.SIM_STATE_READY
}

@JvmName("isSimReadyFor")
fun isSimReady(context: Context): Boolean = context.isSimReady()

/**
 * Unread SMS of one conversation in the system store; 0 when it cannot be read.
 */
@SuppressLint("Recycle")
fun getUnreadCount(threadId: Long, context: Context): Int {
    return try {
        context.contentResolver.query(
            Telephony.Sms.CONTENT_URI, arrayOf(Telephony.Sms._ID),
            "${Telephony.Sms.THREAD_ID} = ? AND ${Telephony.Sms.READ} = 0", arrayOf(threadId.toString()), null
        )?.use { it.count } ?: 0
    } catch (e: Exception) {
        0
    }
}

// The file AppPreference keeps its values in.
fun getPreferencesPath(packageName: String): String = "/data/data/$packageName/shared_prefs/MessageAppPref.xml"

/**
 * Process-wide flags, so that each of these start-up steps runs once per process. Nothing resets
 * them.
 */
private var dataSent = false
private var rcEventSent = false
private var openAdLoadOnce = false
private var subscriptionDataLoaded = false

/**
 * Reports a finished home sync: its duration in seconds, the conversation and message counts, the
 * conversations of categories 1, 2 and 3, and those with a named contact. The first sync after
 * becoming the default SMS app is sent as "home_sync_f".
 */
fun trackHomeSync(firstRun: Boolean, seconds: Long, conversations: Int, messages: Int, category1: Int,
                  category2: Int, named: Int, category3: Int) {
    try {
        val bundle = Bundle()
        bundle.putLong("sync_time", seconds)
        bundle.putInt("conversations", conversations)
        bundle.putInt("messages", messages)
        bundle.putInt("category_1", category1)
        bundle.putInt("category_2", category2)
        bundle.putInt("category_3", category3)
        bundle.putInt("named_conversations", named)
        FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
            .logEvent(if (firstRun) "home_sync_f" else "home_sync", bundle)
    } catch (e: Exception) {
        Log.e("firebaseEvents", "exception trackHomeSync: $e")
    }
}

/** The app version, set once at startup (the version the feedback calls send too). */
var versionName: String = ""
    private set

fun setVersionName() {
    versionName = "2.1.3"
}

/** Logs the app-open event with the number of launches counted by the splash screen. */
fun trackAppOpen(appPreference: AppPreference) =
    logEvent("msgapp_app_open", "app_counter", appPreference.getInt("APP_COUNTER").toString())

fun isDataSent(): Boolean = dataSent

fun setDataSent() {
    dataSent = true
}

fun isRcEventSent(): Boolean = rcEventSent

fun setRcEventSent() {
    rcEventSent = true
}

fun isOpenAdLoadOnce(): Boolean = openAdLoadOnce

fun setOpenAdLoadOnce() {
    openAdLoadOnce = true
}

fun isSubscriptionDataLoaded(): Boolean = subscriptionDataLoaded

fun setSubscriptionDataLoaded() {
    subscriptionDataLoaded = true
}

/**
 * The typeface text is drawn in: the system's when the user chose the system font, else the
 * app's Inter.
 */
fun getAppTypeface(context: Context, appPreference: AppPreference): Typeface {
    if (appPreference.getBoolean("systemFont", false)) return Typeface.DEFAULT
    return ResourcesCompat.getFont(context, R.font.font_inter_regular) ?: Typeface.DEFAULT
}

/**
 * Finds the language of text with ML Kit and hands its code ("en", "pt"...) to onResult, on the
 * main thread. Where it cannot tell, or the identifier fails, onResult gets "und", which the
 * message classifiers treat like English.
 */
fun identifyLanguage(text: String, onResult: (String) -> Unit) {
    try {
        val identifier = MlKitContext.getInstance().get(LanguageIdentifierImpl.Factory::class.java)
            .create(LanguageIdentificationOptions.DEFAULT)
        identifier.identifyLanguage(text)
            .addOnSuccessListener { onResult(it) }
            .addOnFailureListener { onResult(LanguageIdentifier.UNDETERMINED_LANGUAGE_TAG) }
    } catch (e: Exception) {
        onResult(LanguageIdentifier.UNDETERMINED_LANGUAGE_TAG)
    }
}

// The names other callers use for identifyLanguage.
fun identifyLanguageAcrossApps(text: String, onResult: (String) -> Unit) = identifyLanguage(text, onResult)

fun classifyMessage(text: String, onResult: (String) -> Unit) = identifyLanguage(text, onResult)

fun processSnippet(text: String, onResult: (String) -> Unit) = identifyLanguage(text, onResult)

/**
 * Startup step for the feedback screen: starts Koin with the feedback modules (AppInitLambda case 0:
 * the Android context, the view-model and network modules) that FeedBackActivity's view model is
 * resolved from, and opens the feedback launcher's preferences. A process starts Koin once; the
 * stopKoin before it lets a new Application in the same process (as a test runner makes) start it
 * again.
 */
fun initFeedback(context: Context, appPreference: AppPreference) {
    stopKoin()
    @Suppress("UNCHECKED_CAST")
    startKoin(AppInitLambda(context, 0) as KoinApplication.() -> Unit)
    feedbackLauncher.init(context as MessagesApplication)
}

/**
 * Startup step for analytics: starts Mixpanel with the app's token, so the app's mixpanelTrack,
 * mixpanelIdentify and logEvent calls reach it.
 */
fun initAnalyticsConfig(context: Context, appPreference: AppPreference) {
    FirebaseManager.getInstance().initMixpanel(context as MessagesApplication, ApiConfig.getMixPanelToken())
}
