/*
 * Runs the launch screen: it keeps the system splash visible until a flag is cleared, moves
 * settings from older preference files into the current store, counts launches, and offers helpers
 * that choose the next screen. onCreate does this in a fixed order. It installs the splash, posts
 * a delayed SplashRunnable, sets up the ad module, and copies first-time, locale and ad-free
 * values from a legacy Prefs.xml. It then runs migrateOldPreferences, and only after that creates
 * and starts LegacyPreferences and launches SplashSetupSuspend on a background scope. The
 * companion helpers take the activity as an argument so code outside the class can read or clear
 * keepSplashOnScreen, save the network country or open the next screen.
 */
package sms.app.messages.app.message.box.message.me.presenter.splash

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sms.app.messages.app.message.box.message.me.ads.AdsInitializer
import sms.app.messages.app.message.box.message.me.ads3.setupAdModule
import sms.app.messages.app.message.box.message.adlist.callback.setAdsDataLoaded
import sms.app.messages.app.message.box.message.me.adlist.openProScreen
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager
import sms.app.messages.app.message.box.message.me.appsupport.getBackgroundScope
import sms.app.messages.app.message.box.message.me.appsupport.getPreferencesPath
import sms.app.messages.app.message.box.message.me.appsupport.logEventWithFlag
import sms.app.messages.app.message.box.message.me.binding.Preloader
import sms.app.messages.app.message.box.message.me.callbacks5.MessageMarker
import sms.app.messages.app.message.box.message.me.compose.IntentConfigurer
import sms.app.messages.app.message.box.message.me.legacyprefs.LegacyPreferences
import sms.app.messages.app.message.box.message.me.logging.Logger2
import sms.app.messages.app.message.box.message.me.permission.AndroidPermissionChecker
import sms.app.messages.app.message.box.message.me.permission.PermissionChecker
import sms.app.messages.app.message.box.message.me.splash.InjectedSplashActivity
import sms.app.messages.app.message.box.message.me.splash.SplashRunnable
import sms.app.messages.app.message.box.message.me.splash.SplashSetupSuspend
import sms.app.messages.app.message.box.message.me.settings.SettingsStore
import sms.app.messages.app.message.box.message.me.swipe.SnackbarHelper
import sms.app.messages.app.message.box.message.me.presenter.bubble.MessagesBubbleActivity
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity
import sms.app.messages.app.message.box.message.me.presenter.onboarding.activity.OnBoardingActivity
import sms.app.messages.app.message.box.message.me.presenter.setting.autodelete.AutoDeleteService

/**
 * Marked as a Hilt entry point. The lateinit collaborators notificationManager, permissionManager
 * and swipeCallback are never assigned in this class, so they must be set before
 * navigateToNextScreen or migrateOldPreferences reads them.
 */
@AndroidEntryPoint
class SplashActivity : InjectedSplashActivity() {
    companion object {
        const val DEFAULT_FLAG: Int = 0

        // Shows the pro screen when online and billing setup did not fail, otherwise opens home
        @JvmStatic
        fun openNextScreen(activity: SplashActivity) {
            // When this flag is set, the pro screen is skipped whatever the network state, and
            // control falls through to the home path.
            if (!activity.getAppPreference().getBoolean("in_app_subscription_setup_failed")) {
                // "connectivity" is the platform's connectivity service name, so the cast to
                // ConnectivityManager holds.
                val manager = activity.getSystemService("connectivity") as ConnectivityManager
                // With no active network, getNetworkCapabilities gets null and returns null, so
                // the safe call below yields null and the home path is taken.
                val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                // Only a validated network counts, meaning the system's internet check passed; a
                // connected but unvalidated network also goes home.
                if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true) {
                    // The pro path logs, starts ads and records the start event before opening the
                    // pro screen, then returns so home is never started; this path does not call
                    // finish.
                    logEventWithFlag("open_pro", "open", "splash", false)
                    AdsInitializer.start()
                    FirebaseManager.logEvent("msg_start_time")
                    openProScreen(activity, "splash", true)
                    return
                }
            }
            // Both branches start ads and log msg_start_time before leaving the splash, so every
            // call of this helper does both once.
            AdsInitializer.start()
            FirebaseManager.logEvent("msg_start_time")
            val intent = Intent(activity, HomeActivity::class.java)
            // Applies the HOME_FROM_SPLASH intent configuration before the start, so HomeActivity
            // can receive it through the intent.
            IntentConfigurer.HOME_FROM_SPLASH.invoke(intent)
            activity.startActivity(intent, null)
            // Finishing removes the splash from the back stack, so Back from home does not return
            // here.
            activity.finish()
        }

        @JvmStatic
        fun keepOnScreen(activity: SplashActivity): Boolean {
            return activity.keepSplashOnScreen
        }

        @JvmStatic
        fun hideSplash(activity: SplashActivity) {
            // Once false, the condition set in onCreate lets the system splash be dismissed; no
            // shown code sets it back to true.
            activity.keepSplashOnScreen = false
        }

        @JvmStatic
        fun saveDeviceCountry(activity: SplashActivity) {
            // "phone" is the telephony service name; networkCountryIso is the ISO 3166 code of the
            // registered network.
            val networkCountryIso = (activity.getSystemService("phone") as TelephonyManager).networkCountryIso
            // Builds a country-only Locale to get a readable name; for example, "us" gives a
            // display name such as "United States" in an English locale.
            val displayName = Locale("", networkCountryIso).displayName
            // Locale.ROOT keeps lowercasing independent of the device language, so "US" is always
            // saved as "us"; only the code is stored, not the display name.
            activity.getAppPreference().saveString("localizationCountryName", networkCountryIso.lowercase(Locale.ROOT))
            // The display name is only logged and is not saved anywhere.
            Logger2.logTagged(activity.logTag, "Device country Name----$displayName")
        }
    }

    lateinit var notificationManager: MessageMarker
    /**
     * Epoch milliseconds set in onCreate right after the ad setup calls.
     */
    private var startTime: Long = 0L
    lateinit var oldPreference: LegacyPreferences
    /**
     * Set to true in onCreate when the migrated locale differs from the country code already in
     * the current store.
     */
    private var languageChange: Boolean = false

    /**
     * Lazy, so the layout is inflated on first access, which is setContentView in onCreate.
     */
    val binding: Preloader by lazy { Preloader.inflate(layoutInflater) }

    /**
     * Milliseconds before the first SplashRunnable is posted from onCreate.
     */
    private val delay: Long = 1000
    /**
     * Starts true so the system splash stays up; hideSplash is the only shown code that clears it.
     */
    private var keepSplashOnScreen: Boolean = true
    lateinit var permissionManager: PermissionChecker

    /**
     * Tag used by saveDeviceCountry when logging.
     */
    private val logTag: String = "SplashActivity"

    // The base activity's preference store, under the names the splash helpers use.
    fun getAppPreference() = appPrefs

    /**
     * Same store as getAppPreference, exposed as a property.
     */
    val preferences get() = appPrefs


    /**
     * Copies each rxPref setting into the current store once, gated by the old default-named file
     * existing and sync_rx_pref not yet true. For each key, if the new file is missing or lacks
     * the key, it copies the rx value when rx has one and then resets the rx entry. Otherwise it
     * writes the stored value back unchanged, so values already in the new store win. Any
     * exception is logged and sync_rx_pref stays unset, so the next launch runs the migration
     * again.
     */
    fun migrateOldPreferences() {
        try {
            // The legacy preference XML under the app's data directory; its file name is fixed and
            // does not follow packageName.
            val oldPreferencesFile = File("/data/data/${packageName}/shared_prefs/sms.app.messages.app.message.box.message.me_preferences.xml")
            // The current store's file; if it does not exist yet, every key below is treated as
            // missing.
            val newPreferencesFile = File(getPreferencesPath(packageName))
            
            // sync_rx_pref is saved only at the very end, so this gate passes until a full pass
            // completes.
            if (oldPreferencesFile.exists() && !getAppPreference().getBoolean("sync_rx_pref", false)
            ) {
                // Values are taken from rx only when the new store lacks the key.
                if (!newPreferencesFile.exists() || !getAppPreference().containsKey("drop")) {
                    if (rxPref.rxPrefs.checkKeyAvailable("drop")) {
                        val value = rxPref.drop.get()
                        getAppPreference().saveBoolean("drop", value)
                        // Reset after copying so the rx store no longer holds this value.
                        rxPref.drop.reset()
                    }
                } else {
                    // The key exists in this branch, so the stored value is read and written back
                    // as is.
                    getAppPreference().saveBoolean(
                        key = "drop",
                        value = getAppPreference().getBoolean("drop")
                    )
                }
                
                if (!newPreferencesFile.exists() || !getAppPreference().containsKey("systemFont")) {
                    if (rxPref.rxPrefs.checkKeyAvailable("systemFont")) {
                        val value = rxPref.systemFont.get()
                        getAppPreference().saveBoolean("systemFont", value)
                        rxPref.systemFont.reset()
                    }
                } else {
                    getAppPreference().saveBoolean(
                        key = "systemFont",
                        value = getAppPreference().getBoolean("systemFont")
                    )
                }
                
                if (!newPreferencesFile.exists() || !getAppPreference().containsKey("textSize")) {
                    if (rxPref.rxPrefs.checkKeyAvailable("textSize")) {
                        val value = rxPref.textSize.get()
                        // saveInt takes the value first and the key second, the reverse of
                        // saveBoolean and saveString.
                        getAppPreference().saveInt(value, "textSize")
                        rxPref.textSize.reset()
                    }
                } else {
                    getAppPreference().saveInt(
                        getAppPreference().getInt("textSize"),
                        "textSize"
                    )
                }
                
                // Unlike most keys, autoColor gets a value even when rx has none: true is saved.
                if (!newPreferencesFile.exists() || !getAppPreference().containsKey("autoColor")) {
                    if (rxPref.rxPrefs.checkKeyAvailable("autoColor")) {
                        val value = rxPref.autoColor.get()
                        getAppPreference().saveBoolean("autoColor", value)
                        rxPref.autoColor.reset()
                    } else {
                        getAppPreference().saveBoolean(
                            key = "autoColor",
                            value = true
                        )
                    }
                } else {
                    // Writes back the stored value, with true as the fallback passed to
                    // getBoolean.
                    getAppPreference().saveBoolean(
                        key = "autoColor",
                        value = getAppPreference().getBoolean(
                            "autoColor",
                            true
                        )
                    )
                }
                
                if (!newPreferencesFile.exists() || !getAppPreference().containsKey("notification_previews")) {
                    if (rxPref.rxPrefs.checkKeyAvailable("notification_previews")) {
                        // Only 0, 1 and 2 are kept; any other rx value, such as 5, is saved as 0.
                        when (rxPref.notificationPreviews.get()) {
                            0 -> getAppPreference().saveInt(0, "notification_previews")
                            1 -> getAppPreference().saveInt(1, "notification_previews")
                            2 -> getAppPreference().saveInt(2, "notification_previews")
                            else -> getAppPreference().saveInt(0, "notification_previews")
                        }
                        rxPref.notificationPreviews.reset()
                    }
                } else {
                    getAppPreference().saveInt(
                        getAppPreference().getInt("notification_previews"),
                        "notification_previews"
                    )
                }
                
                if (!newPreferencesFile.exists() || !getAppPreference().containsKey("notification_wake")) {
                    // The rx key name is "wake", while the new key is "notification_wake".
                    if (rxPref.rxPrefs.checkKeyAvailable("wake")) {
                        val value = rxPref.notificationWake.get()
                        getAppPreference().saveBoolean("notification_wake", value)
                        rxPref.notificationWake.reset()
                    }
                } else {
                    getAppPreference().saveBoolean(
                        "notification_wake",
                        getAppPreference().getBoolean(
                            "notification_wake"
                        )
                    )
                }
                
                if (!newPreferencesFile.exists() || !getAppPreference().containsKey("notificationAction1")) {
                    if (rxPref.rxPrefs.checkKeyAvailable("notifAction1")) {
                        // Values 0 to 4 pass through; anything else, such as 7, becomes 1.
                        val value = when (rxPref.notificationAction1.get()) {
                            0 -> 0
                            1 -> 1
                            2 -> 2
                            3 -> 3
                            4 -> 4
                            else -> 1
                        }
                        getAppPreference().saveInt(value, "notificationAction1")
                        rxPref.notificationAction1.reset()
                    }
                } else {
                    getAppPreference().saveInt(
                        getAppPreference().getInt("notificationAction1"),
                        "notificationAction1"
                    )
                }
                
                if (!newPreferencesFile.exists() || !getAppPreference().containsKey("notificationAction2")) {
                    if (rxPref.rxPrefs.checkKeyAvailable("notifAction2")) {
                        // Values 0 to 4 pass through; anything else becomes 0.
                        val value = when (rxPref.notificationAction2.get()) {
                            0 -> 0
                            1 -> 1
                            2 -> 2
                            3 -> 3
                            4 -> 4
                            else -> 0
                        }
                        getAppPreference().saveInt(value, "notificationAction3")
                        rxPref.notificationAction2.reset()
                    }
                } else {
                    getAppPreference().saveInt(
                        getAppPreference().getInt("notificationAction2"),
                        "notificationAction2"
                    )
                }
                
                if (!newPreferencesFile.exists() || !getAppPreference().containsKey("notificationAction3")) {
                    if (rxPref.rxPrefs.checkKeyAvailable("notifAction3")) {
                        // Values 0 to 4 pass through; anything else becomes 2.
                        val value = when (rxPref.notificationAction3.get()) {
                            0 -> 0
                            1 -> 1
                            2 -> 2
                            3 -> 3
                            4 -> 4
                            else -> 2
                        }
                        getAppPreference().saveInt(value, "notificationAction2")
                        rxPref.notificationAction3.reset()
                    }
                } else {
                    getAppPreference().saveInt(
                        getAppPreference().getInt("notificationAction3"),
                        "notificationAction3"
                    )
                }
                
                if (!newPreferencesFile.exists() || !getAppPreference().containsKey("notification_quick_reply")) {
                    if (rxPref.rxPrefs.checkKeyAvailable("reply")) {
                        val value = rxPref.reply.get()
                        // Logs the rx value and then re-reads the new store, so the log shows both
                        // sides of the copy.
                        Logger2.log("(Pref) Old Pref value: $value")
                        getAppPreference()
                            .saveBoolean("notification_quick_reply", value)
                        val newValue = getAppPreference()
                            .getBoolean("notification_quick_reply")
                        Logger2.log("(Pref) New Pref value: $newValue")
                        rxPref.reply.reset()
                    }
                } else {
                    getAppPreference().saveBoolean(
                        "notification_quick_reply",
                        getAppPreference().getBoolean(
                            "notification_quick_reply"
                        )
                    )
                }
                
                if (!newPreferencesFile.exists() || !getAppPreference().containsKey("notification_quick_reply_dismiss")) {
                    if (rxPref.rxPrefs.checkKeyAvailable("replyTapDismiss")) {
                        // The rx key is "replyTapDismiss" and the new key is
                        // "notification_quick_reply_dismiss"; the value is copied without mapping.
                        getAppPreference().saveBoolean(
                            key = "notification_quick_reply_dismiss",
                            value = rxPref.replyTapDismiss.get()
                        )
                        rxPref.replyTapDismiss.reset()
                    }
                } else {
                    getAppPreference().saveBoolean(
                        "notification_quick_reply_dismiss",
                        getAppPreference().getBoolean(
                            "notification_quick_reply_dismiss"
                        )
                    )
                }
                
                if (!newPreferencesFile.exists() || !getAppPreference().containsKey("sendDelay")) {
                    if (rxPref.rxPrefs.checkKeyAvailable("sendDelay")) {
                        // Values 0 to 3 are kept; anything else, such as 9, is saved as 0.
                        when (rxPref.sendDelay.get()) {
                            0 -> getAppPreference().saveInt(0, "sendDelay")
                            1 -> getAppPreference().saveInt(1, "sendDelay")
                            2 -> getAppPreference().saveInt(2, "sendDelay")
                            3 -> getAppPreference().saveInt(3, "sendDelay")
                            else -> getAppPreference().saveInt(0, "sendDelay")
                        }
                        rxPref.sendDelay.reset()
                    }
                } else {
                    getAppPreference().saveInt(
                        getAppPreference().getInt("sendDelay"),
                        "sendDelay"
                    )
                }
                
                if (!newPreferencesFile.exists() || !getAppPreference().containsKey("swipeRight")) {
                    if (rxPref.rxPrefs.checkKeyAvailable("swipeRight")) {
                        // Values 0 to 5 are kept; anything else becomes 1, the same fallback
                        // setSwipeActions uses below.
                        when (rxPref.swipeRight.get()) {
                            0 -> getAppPreference().saveInt(0, "swipeRight")
                            1 -> getAppPreference().saveInt(1, "swipeRight")
                            2 -> getAppPreference().saveInt(2, "swipeRight")
                            3 -> getAppPreference().saveInt(3, "swipeRight")
                            4 -> getAppPreference().saveInt(4, "swipeRight")
                            5 -> getAppPreference().saveInt(5, "swipeRight")
                            else -> getAppPreference().saveInt(1, "swipeRight")
                        }
                        rxPref.swipeRight.reset()
                    }
                } else {
                    getAppPreference().saveInt(
                        getAppPreference().getInt("swipeRight"),
                        "swipeRight"
                    )
                }
                
                if (!newPreferencesFile.exists() || !getAppPreference().containsKey("swipeLeft")) {
                    if (rxPref.rxPrefs.checkKeyAvailable("swipeLeft")) {
                        // Same 0 to 5 mapping with fallback 1 as swipeRight.
                        when (rxPref.swipeLeft.get()) {
                            0 -> getAppPreference().saveInt(0, "swipeLeft")
                            1 -> getAppPreference().saveInt(1, "swipeLeft")
                            2 -> getAppPreference().saveInt(2, "swipeLeft")
                            3 -> getAppPreference().saveInt(3, "swipeLeft")
                            4 -> getAppPreference().saveInt(4, "swipeLeft")
                            5 -> getAppPreference().saveInt(5, "swipeLeft")
                            else -> getAppPreference().saveInt(1, "swipeLeft")
                        }
                        rxPref.swipeLeft.reset()
                    }
                } else {
                    getAppPreference().saveInt(
                        getAppPreference().getInt("swipeLeft"),
                        "swipeLeft"
                    )
                }
                
                if (!newPreferencesFile.exists() || !getAppPreference().containsKey("message_delivery_confirmations")) {
                    // The rx key "delivery" maps to message_delivery_confirmations.
                    if (rxPref.rxPrefs.checkKeyAvailable("delivery")) {
                        val value = rxPref.delivery.get()
                        getAppPreference().saveBoolean("message_delivery_confirmations", value)
                        rxPref.delivery.reset()
                    }
                } else {
                    getAppPreference().saveBoolean(
                        "message_delivery_confirmations",
                        getAppPreference().getBoolean(
                            "message_delivery_confirmations"
                        )
                    )
                }
                
                if (!newPreferencesFile.exists() || !getAppPreference().containsKey("signature")) {
                    if (rxPref.rxPrefs.checkKeyAvailable("signature")) {
                        val value = rxPref.signature.get()
                        // Both branches store the rx signature text, so an empty signature is
                        // saved as an empty string.
                        if (value.length > 0) {
                            getAppPreference().saveString("signature", value)
                        } else {
                            getAppPreference().saveString("signature", "")
                        }
                        rxPref.signature.reset()
                    }
                } else {
                    getAppPreference().saveString(
                        "signature",
                        getAppPreference().getString("signature")
                    )
                }
                
                if (!newPreferencesFile.exists() || !getAppPreference().containsKey("autoDelete")) {
                    if (rxPref.rxPrefs.checkKeyAvailable("autoDelete")) {
                        // Copied as is with no range mapping; the log records which branch ran.
                        val value2 = rxPref.autoDelete.get()
                        getAppPreference().saveInt(value2, "autoDelete")
                        rxPref.autoDelete.reset()
                        Logger2.logTagged(
                            "AutoDeleteCheck",
                            "SplashAutoDeleteCheck else if:${value2}"
                        )
                    } else {
                        // Rx has no value here, so the current value, or 0 if absent, is written
                        // back; getIntOr takes the default first and the key second.
                        val value2 = getAppPreference().getIntOr(0, "autoDelete")
                        getAppPreference().saveInt(value2, "autoDelete")
                        Logger2.logTagged(
                            "AutoDeleteCheck",
                            "SplashAutoDeleteCheck else:${
                                getAppPreference().getIntOr(0, "autoDelete")
                            }"
                        )
                    }
                } else {
                    val value3 = getAppPreference().getIntOr(0, "autoDelete")
                    Logger2.logTagged(
                        "AutoDeleteCheck",
                        "SplashAutoDeleteCheck if:${value3}"
                    )
                    getAppPreference().saveInt(
                        value3,
                        "autoDelete"
                    )
                }
                
                // mmsSize is copied without any mapping.
                if (!newPreferencesFile.exists() || !getAppPreference().containsKey("mmsSize")) {
                    if (rxPref.rxPrefs.checkKeyAvailable("mmsSize")) {
                        val value = rxPref.mmsSize.get()
                        getAppPreference().saveInt(value, "mmsSize")
                        rxPref.mmsSize.reset()
                    }
                } else {
                    getAppPreference().saveInt(
                        getAppPreference().getInt("mmsSize"),
                        "mmsSize"
                    )
                }
                
                // The download URI is copied as a plain string.
                if (!newPreferencesFile.exists() || !getAppPreference().containsKey("downloadUri")) {
                    if (rxPref.rxPrefs.checkKeyAvailable("downloadUri")) {
                        val value = rxPref.downloadUri.get()
                        getAppPreference().saveString("downloadUri", value)
                        rxPref.downloadUri.reset()
                    }
                } else {
                    getAppPreference()
                        .saveString(
                            "downloadUri",
                            getAppPreference().getString("downloadUri")
                        )
                }
                
                Logger2.logTagged(
                    "AutoDeleteCheck",
                    "SplashAutoDeleteCheck else else:${getAppPreference().getIntOr(0, "autoDelete")}"
                )
                // Runs after all keys are copied, so a freshly migrated autoDelete value counts;
                // the service is started only when the value is nonzero.
                if (getAppPreference().getIntOr(
                        0,
                        "autoDelete"
                    ) != 0
                ) {
                    AutoDeleteService.start(this)
                }
                // Both defaults are 1, matching the fallback the swipe mappings above save for
                // out-of-range values.
                swipeCallback.setSwipeActions(
                    getAppPreference().getIntOr(
                        1,
                        "swipeRight"
                    ), getAppPreference().getIntOr(
                        1,
                        "swipeLeft"
                    )
                )
                
                // The legacy file is kept while the rx store still has this key, and deleted
                // otherwise.
                if (!rxPref.rxPrefs.checkKeyAvailable("IABTCF_UserConsentRecordId")) {
                    oldPreferencesFile.delete()
                }
                // Saved last, so it becomes true only after every step above finished without
                // throwing.
                getAppPreference().saveBoolean("sync_rx_pref", true)
            }
        } catch (e: Exception) {
            // Failures are logged and swallowed, so the launch continues with whatever keys were
            // already written.
            e.printStackTrace()
            Logger2.logTagged("MessageAppLog", "Error: ${e.message}")
        }
    }

    /**
     * Picks home, onboarding or the set-as-default screen. The flag only controls whether ads
     * start and msg_start_time is logged here. permissionManager must be an
     * AndroidPermissionChecker, or the cast throws ClassCastException.
     */
    fun navigateToNextScreen(isNewPaywallV2Enabled: Boolean) {
        if (!(permissionManager as AndroidPermissionChecker).isDefaultSmsApp()) {
            if (isNewPaywallV2Enabled) {
                AdsInitializer.start()
                FirebaseManager.logEvent("msg_start_time")
            }
            // Not the default SMS app: the set-as-default screen opens with its own intent
            // configuration.
            val intent = Intent(this, SetAsDefaultScreenActivity::class.java)
            IntentConfigurer.SET_AS_DEFAULT.invoke(intent)
            startActivity(intent, null)
            // The splash is not finished here; a SplashRunnable with code 3 is posted on the main
            // looper 500 ms after the start.
            Handler(Looper.getMainLooper()).postDelayed(SplashRunnable(this, 3), 500)
        } else {
            if (isNewPaywallV2Enabled) {
                AdsInitializer.start()
                FirebaseManager.logEvent("msg_start_time")
            }
            // Default SMS app: home is the target unless the first-time check below changes the
            // class.
            val intent = Intent(this, HomeActivity::class.java)
            IntentConfigurer.HOME_FROM_DEFAULT_CHECK.invoke(intent)
            // A first start (for_first_time not yet set, as set-as-default sets it on its way home)
            // opens the onboarding pages, which go home.
            if (!appPrefs.getBoolean("for_first_time")) {
                // Set before starting, so later launches that reach this branch go straight to
                // home.
                appPrefs.putBoolean("for_first_time", true)
                intent.setClass(this, OnBoardingActivity::class.java)
            }
            startActivity(intent, null)
            // Same 500 ms delayed follow-up as the other branch, with code 4.
            Handler(Looper.getMainLooper()).postDelayed(SplashRunnable(this, 4), 500)
        }
    }

    /**
     * Read by migrateOldPreferences when applying swipe actions, so it must be set before onCreate
     * calls that method.
     */
    lateinit var swipeCallback: SnackbarHelper


    /**
     * The order matters: legacy values are moved before LegacyPreferences is created and started,
     * and the launch counter is updated before the background setup runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The condition lambda is checked repeatedly while the splash is shown, so clearing
        // keepSplashOnScreen later lets it go away.
        val splashScreen = installSplashScreen()
        splashScreen.setKeepOnScreenCondition { keepSplashOnScreen }

        // After delay (1000 ms), a SplashRunnable with code 0 runs on the main thread.
        Handler(Looper.getMainLooper()).postDelayed(SplashRunnable(this, 0), delay)
        
        // SplashActivity and MessagesBubbleActivity are passed as the activities listed for
        // openPreventedActivity.
        setupAdModule(
            openPreventedActivity = arrayListOf(SplashActivity::class.java, MessagesBubbleActivity::class.java),
            isPreventSharingInterstitial = null
        )
       
        setAdsDataLoaded()
        
        // Track splash screen start time
        startTime = System.currentTimeMillis()
        
        try {
            // A second legacy file, separate from the one migrateOldPreferences handles.
            val oldPreferencesFile = File("/data/data/${packageName}/shared_prefs/Prefs.xml")
            val newPreferencesFile = File(getPreferencesPath(packageName))
            
            // The whole block runs only while Prefs.xml exists, and the file is deleted at its
            // end, so a full pass happens once.
            if (oldPreferencesFile.exists()) {
                // Migrate "for_first_time"
                if (!newPreferencesFile.exists() || !getAppPreference().prefs.contains("for_first_time")) {
                    // fails early when the legacy preferences are not set up yet
                    oldPreference
                    // If the read throws, true is used; if the key is simply absent, false is
                    // saved.
                    val value = try {
                        val oldPrefs = LegacyPreferences.sharedPreferences
                        if (oldPrefs.contains("for_first_time")) oldPrefs.getBoolean("for_first_time", true)
                        else false
                    } catch (e: Exception) { e.message; true }
                    getAppPreference().saveBoolean(key = "for_first_time", value = value)
                } else {
                    getAppPreference().saveBoolean(
                        key = "for_first_time",
                        value = getAppPreference().getBoolean("for_first_time"))
                }
                
                // Migrate "localeCountryCode"
                if (!newPreferencesFile.exists() || !getAppPreference().prefs.contains("localeCountryCode")) {
                    // fails early when the legacy preferences are not set up yet
                    oldPreference
                    // Falls back to "en" when the key is absent, null, or the read throws.
                    val value = try {
                        val oldPrefs = LegacyPreferences.sharedPreferences
                        if (oldPrefs.contains("localeCountryCode")) oldPrefs.getString("localeCountryCode", "en") ?: "en"
                        else "en"
                    } catch (e: Exception) { e.message; "en" }
                    // For example, a legacy "fr" while the current country code is null (treated
                    // as "en") sets languageChange to true.
                    if ((getAppPreference().getCountryCode() ?: "en") != value) languageChange = true
                    getAppPreference().saveString(key = "localeCountryCode", value = value)
                } else {
                    getAppPreference().saveString(
                        key = "localeCountryCode",
                        value = getAppPreference().getString("localeCountryCode"))
                }
                
                // Migrate "ads_free"
                if (!newPreferencesFile.exists() || !getAppPreference().prefs.contains("ads_free")) {
                    // fails early when the legacy preferences are not set up yet
                    oldPreference
                    // Ad-free defaults to false when absent or on a failed read.
                    val value = try {
                        val oldPrefs = LegacyPreferences.sharedPreferences
                        if (oldPrefs.contains("ads_free")) oldPrefs.getBoolean("ads_free", false)
                        else false
                    } catch (e: Exception) { e.message; false }
                    getAppPreference().saveBoolean(key = "ads_free", value = value)
                } else {
                    getAppPreference().saveBoolean(key = "ads_free", value = getAppPreference().getBoolean("ads_free"))
                }
                
                // Delete the old preference file after migration
                oldPreferencesFile.delete()
            }
        } catch (e: Exception) { e.printStackTrace() }
        // Runs after the Prefs.xml block and before the legacy object is built, and needs
        // swipeCallback to be set.
        migrateOldPreferences()
        // Created and started only after both migrations have read from the legacy stores.
        oldPreference = LegacyPreferences(this)
        oldPreference.start()
        // Increments on every onCreate, including activity recreation; for example, a first launch
        // moves 0 to 1.
        getAppPreference().saveInt(getAppPreference().getIntOr(0, "APP_COUNTER") + 1, "APP_COUNTER")
        // Install time is saved only when the counter is exactly 1, so later launches never
        // overwrite it.
        if (getAppPreference().getInt("APP_COUNTER") == 1) {
            getAppPreference().saveLong(System.currentTimeMillis(), "appInstallTime")
        }
        // The remaining setup runs as SplashSetupSuspend on the background scope, without blocking
        // onCreate.
        getBackgroundScope().launch(block = SplashSetupSuspend(this, null) as suspend CoroutineScope.() -> Unit)
    }


    override fun onDestroy() {
        // Ads are started and the settings store is set to false before the base class tears down.
        AdsInitializer.start()
        SettingsStore.getSettingsStore().setValue(false)
        super.onDestroy()
    }
}
