/*
 * Base activity that applies the stored theme mode before super.onCreate, then runs startup work
 * on every creation. Work that needs a network (ad setup and the paywall plan load) runs only when
 * the active network is validated. Other tasks run once, each guarded by its own stored flag: the
 * language-id module check, the realm schema load, theme migration, the app-open and remote-config
 * events, and the open ad load. The companion object keeps process-wide state shared by all
 * subclasses: the realm handed back by the schema loader and the language identifier once it is
 * available. Subclasses override handleEvents for sticky MessageEvents.
 */
package sms.app.messages.app.message.box.message.base_module.activity

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.View

import com.google.android.gms.common.moduleinstall.ModuleInstall
import com.google.android.gms.common.moduleinstall.ModuleInstallClient
import com.google.android.gms.common.moduleinstall.ModuleInstallRequest
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.mlkit.nl.languageid.internal.LanguageIdentifierImpl
import com.selrabex.common.utilities.ads.AdModuleController

import java.io.File

import org.greenrobot.eventbus.ThreadMode

import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.activity.InjectedActivity
import sms.app.messages.app.message.box.message.me.activity.LambdaRouter
import sms.app.messages.app.message.box.message.me.activity.ModuleInstallListener
import sms.app.messages.app.message.box.message.me.activity.RealmSchemaLoader
import sms.app.messages.app.message.box.message.me.ads.AdsInitializer
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes
import sms.app.messages.app.message.box.message.me.appsupport.getPreferencesPath
import sms.app.messages.app.message.box.message.me.appsupport.loadPaywallPlans
import sms.app.messages.app.message.box.message.me.appsupport.trackAppOpen
import sms.app.messages.app.message.box.message.me.appsupport.isDataSent
import sms.app.messages.app.message.box.message.me.appsupport.setDataSent
import sms.app.messages.app.message.box.message.me.appsupport.isSubscriptionDataLoaded
import sms.app.messages.app.message.box.message.me.appsupport.setSubscriptionDataLoaded
import sms.app.messages.app.message.box.message.me.appsupport.isRcEventSent
import sms.app.messages.app.message.box.message.me.appsupport.setRcEventSent
import sms.app.messages.app.message.box.message.me.appsupport.isOpenAdLoadOnce
import sms.app.messages.app.message.box.message.me.appsupport.setOpenAdLoadOnce
import sms.app.messages.app.message.box.message.me.appsupport.logEventDefaults
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import androidx.core.content.ContextCompat
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.me.delegate.AppLocaleHelper
import sms.app.messages.app.message.box.message.me.events.MessageEvent
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager
import com.google.mlkit.nl.languageid.internal.LanguageIdentifierImpl.Factory
import com.google.mlkit.nl.languageid.LanguageIdentifier
import com.google.mlkit.nl.languageid.LanguageIdentificationOptions
import sms.app.messages.app.message.box.message.me.logging.Logger2
import sms.app.messages.app.message.box.message.me.prefs.AppPreference
import io.realm.kotlin.Realm
import com.google.mlkit.common.sdkinternal.MlKitContext
import sms.app.messages.app.message.box.message.me.rxprefs.RxPreference
import com.google.android.material.snackbar.Snackbar
import sms.app.messages.app.message.box.message.me.ui.AppBarController
import sms.app.messages.app.message.box.message.me.transport.MessageTransport
import sms.app.messages.app.message.box.message.me.presenter.splash.SplashActivity
import androidx.appcompat.app.AlertDialog
import sms.app.messages.app.message.box.message.me.base.BaseEvent
import sms.app.messages.app.message.box.message.me.permission.PermissionListener
import sms.app.messages.app.message.box.message.me.retry.PermissionRetry

/**
 * Registers with EventBus in onCreate and unregisters in onDestroy. One-time startup work is gated
 * by stored flags, so it runs once, not once per activity.
 */
open class MessageBaseActivity : InjectedActivity() {

    /**
     * Assigned first in onCreate. Until then the ?. calls in makeModuleInstall and the
     * availability check do nothing.
     */
    var moduleInstallClient: ModuleInstallClient? =
        null

    companion object {
        /**
         * Written by the callback given to RealmSchemaLoader, which onCreate launches on the
         * background scope. Readers see null until that callback has run.
         */
        private var realmDb: Realm? = null

        /** The legacy realm opened in onCreate (a RealmQueryExecutor), or null until then. */
        @JvmStatic
        val rxPref: Realm?
            @JvmName("rxPref") get() = realmDb
        /**
         * Set only when areModulesAvailable reports true. A failed or negative check leaves it
         * null.
         */
        private var languageDetection: LanguageIdentifier? = null
        /**
         * Default for the themeMode lookup, so an unset theme takes branch 0 and calls
         * applyNightMode(-1).
         */
        const val DEFAULT_MODE = 0

        fun makeModuleInstall(
            activity: MessageBaseActivity,
            client: LanguageIdentifier,
            listener: LambdaRouter
        ) {
            val request = ModuleInstallRequest.Builder()
                .addApi(client)
                .setListener(ModuleInstallListener(activity, listener))
                .build()
            // The listener gets 1 when the install task succeeds and -2 when it fails. With a null
            // client no request is sent and neither callback is attached.
            activity.moduleInstallClient?.installModules(request)
                ?.addOnSuccessListener { listener(1) }
                ?.addOnFailureListener { _ ->
                    listener(-2)
                }
        }

        /** Delivers [event] to the screens' sticky handleEvents; null (the flag was off) delivers nothing. */
        @JvmStatic
        fun applyFlag(event: BaseEvent?) {
            // postSticky keeps the latest event of each class, so activities that register later
            // still receive it when they register.
            if (event != null) EventBus.getDefault().postSticky(event)
        }

        /**
         * Calls onPermissionGranted at once, without checking or requesting any permission.
         */
        @JvmStatic
        fun grantPermission(listener: PermissionListener) = listener.onPermissionGranted()

        /** Explains why the permissions are needed; OK asks for them again through [retry]. */
        @JvmStatic
        fun showPermissionDialog(activity: MessageBaseActivity, listener: PermissionListener, retry: PermissionRetry) {
            // Cancel has no handler, so it only closes the dialog and retry is not invoked.
            AlertDialog.Builder(activity)
                .setTitle(R.string.permission_dialog_title)
                .setMessage(R.string.permission_dialog_description)
                .setPositiveButton(R.string.ok) { _, _ -> retry.invoke() }
                .setNegativeButton(R.string.button_cancel, null)
                .show()
        }
    }

    fun showSnackbar(view: View, message: Int, action: () -> Unit) {
        // Duration 0 is Snackbar.LENGTH_LONG. The message is a string resource id resolved through
        // the view's resources.
        val snackbar = Snackbar.make(
            view,
            view.resources.getText(message),
            0
        )
        snackbar.setAction(snackbar.context.getText(R.string.undo)) {
            //Undo Trigger
            action()
        }
        val color = ContextCompat.getColor(
            this@MessageBaseActivity,
            R.color.color_app_theme
        )
        ((snackbar.view as android.view.ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(color)

        snackbar.show()
    }

    /**
     * Because the handler is sticky, registering in onCreate delivers the last posted MessageEvent
     * at once, on the main thread.
     */
    @Subscribe(
        sticky = true, threadMode = ThreadMode.MAIN
    )
    /**
     * Empty by default, so subclasses that don't override it ignore these events.
     */
    open fun handleEvents(event: MessageEvent) {
    }

    /**
     * Inside this class the name resolves to this property, not to the companion's rxPref. It must
     * be initialized before migrateThemeMode reads it. Otherwise the access throws, the catch
     * there absorbs it, and the theme is not migrated.
     */
    lateinit var rxPref: RxPreference
    /**
     * Assigned at the start of onCreate. onStart and onDestroy depend on that having happened.
     */
    lateinit var appPrefs: AppPreference

    open fun setAppBarVisible(isVisible: Boolean) {
        // With no support action bar this does nothing.
        supportActionBar?.run { if (isVisible) show() else hide() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        moduleInstallClient = ModuleInstall.getClient(this)
        Logger2.attach(this)
        appPrefs = AppPreference(this)
        // map the stored theme mode to a night mode before the views are created
        when (appPrefs.getInt(DEFAULT_MODE, "themeMode")) {
            0 -> AppLocaleHelper.applyNightMode(-1)

            1 -> AppLocaleHelper.applyNightMode(1)

            2 -> AppLocaleHelper.applyNightMode(2)
        }
        super.onCreate(savedInstanceState)
        // EventBus throws if the same object registers twice. This is paired with the unregister
        // in onDestroy.
        EventBus.getDefault().register(this)
        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // No active network gives null capabilities, which counts as not connected.
        val isConnected =
            networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
        if (isConnected) {
            AdsInitializer.initialize()
            // Runs only when connected and remote config is initialized. If either fails, a later
            // activity creation tries again because the flag stays unset.
            if (FirebaseManager.isFirebaseRemoteConfigInitialized() && !isSubscriptionDataLoaded()) {
                loadPaywallPlans(this@MessageBaseActivity)
                // Set as soon as loadPaywallPlans returns, so later creations do not start the
                // load again.
                setSubscriptionDataLoaded()
            }
        }
        // setDataSent is the last step. An exception earlier in the block skips it, so the whole
        // block runs again on the next creation.
        if (!isDataSent()) {
            try {
                val options = LanguageIdentificationOptions.DEFAULT
                // Gets the identifier factory from the ML Kit context and creates an identifier
                // with default options. The identifier is used to ask whether its module is
                // installed.
                val translation: LanguageIdentifierImpl = (MlKitContext.getInstance()
                    .get(Factory::class.java) as Factory)
                    .create(options)
                val listener: (Boolean) -> Unit = { isAvailable ->
                    if (isAvailable) languageDetection = translation
                }
                // The answer arrives asynchronously, so languageDetection may still be null when
                // onCreate returns.
                this.moduleInstallClient?.areModulesAvailable(translation)
                    ?.addOnSuccessListener { response ->
                        listener(response.areModulesAvailable())
                    }
                    ?.addOnFailureListener { _ ->
                        listener(false)
                    }
                val transport = MessageTransport.DEFAULT
                try {
                    // The callback stores the realm in the companion, then passes it to the
                    // default transport. A failure to launch is only logged, so migration and
                    // tracking still run.
                    CoroutineLauncher.launch(CoroutineScopes.getBackgroundScope(), RealmSchemaLoader({ realm: Realm -> realmDb = realm; transport(realm) }, null))
                } catch (e: Exception) {
                    Log.e("MessageAppLog", "onCreate: setRealmConfiguration2------------" + e.message)
                }
                migrateThemeMode()
                trackAppOpen(appPrefs)
                setDataSent()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Only sources -1 and 1 set the flag and log an event. Any other source leaves the flag
        // unset, so the check repeats on the next creation.
        if (!isRcEventSent()) {
            AdsInitializer.initialize()
            when (FirebaseManager.getRemoteConfigSource()) {
                -1 -> {
                    setRcEventSent()
                    logEventDefaults("msgapp_firebase_rc_loaded", "load", "msgapp")
                }

                1 -> {
                    setRcEventSent()
                    // Connectivity is read again here. Its result selects which of the two
                    // not-loaded event names is logged.
                    val connectivityManager =
                        getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork = connectivityManager.activeNetwork
                    val networkCapabilities =
                        connectivityManager.getNetworkCapabilities(activeNetwork)
                    val isConnected =
                        networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
                    logEventDefaults( if (isConnected) "msgapp_firebase_rc_not_loaded_i_true" else "msgapp_firebase_rc_not_loaded_i_false",
                        "load", "msgapp")
                }
            }
        }
        AdsInitializer.initialize()
        // Needs the remote flag enabled, a screen other than SplashActivity and no earlier load
        // recorded.
        if (FirebaseManager.getBoolean("enable_appopen_on_resume")
            && this@MessageBaseActivity !is SplashActivity
            && !isOpenAdLoadOnce()
        ) {
            // The flag is set before the load starts, so a failed load is not retried by later
            // activities.
            setOpenAdLoadOnce()
            AdModuleController.with().loadOpenAd(this@MessageBaseActivity, application)
        }

    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // The shared isAppKill key holds whichever of this call and onStart ran last across all
        // subclasses.
        appPrefs.putBoolean("isAppKill", true)
        super.onDestroy()
    }

    /**
     * Final, so no subclass can skip resetting isAppKill to false when it starts.
     */
    final override fun onStart() {
        super.onStart()
        appPrefs.putBoolean("isAppKill", false)
    }


    // Carries the theme mode over from the old preferences file.
    fun migrateThemeMode() {
        // Acts only when the old preferences file exists. If the new file exists and already has
        // themeMode, the value readInt returns for themeMode is written back. Otherwise a stored
        // nightMode of 0, 1 or 2 is copied into themeMode, and other values write nothing.
        try {
            // The old file is located by a fixed path under the app's data directory.
            val old =
                "/data/data/${packageName}/shared_prefs/sms.app.messages.app.message.box.message.me_preferences.xml"
            val new = getPreferencesPath(packageName)
            val oldPreferences = File(old)
            val newPreferences = File(new)
            if (oldPreferences.exists()) {
                if (newPreferences.exists() && appPrefs.allKeys()
                        .contains("themeMode")
                ) {
                    appPrefs.setInt(
                        appPrefs.readInt("themeMode"),
                        "themeMode"
                    )
                } else {
                    if (rxPref.rxPrefs.checkKeyAvailable("nightMode")) {
                        when (rxPref.preference().value()) {
                            0 -> appPrefs.setInt(
                                0,
                                "themeMode"
                            )

                            1 -> appPrefs.setInt(
                                1,
                                "themeMode"
                            )

                            2 -> appPrefs.setInt(
                                2,
                                "themeMode"
                            )
                        }
                    }
                }
            }

        } catch (e: Exception) {
            // Any failure, including an uninitialized rxPref, is printed and the theme stays as it
            // was.
            e.printStackTrace()
        }
    }


}
