package sms.app.messages.app.message.box.message.me.ads

import android.content.Context

import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import sms.app.messages.app.message.box.message.me.appsupport.ApiConfig

/**
 * Starts the Mobile Ads SDK once for the process: from the application's start-up, or from the
 * first no-argument call (a push or a tap on its notification can come before the start-up has).
 */
object AdsInitializer {
    @Volatile
    private var started = false

    @JvmStatic
    fun getInstance(): AdsInitializer = this

    // Called from the application's start-up, before the preferences exist.
    fun initialize(context: Context, mixPanelToken: String) {
        if (started) return
        started = true
        MobileAds.initialize(context.applicationContext)
    }

    /** Starts the SDK with the application's context (FirebaseApp's, set at process start) unless already started. */
    @JvmStatic
    fun initialize() {
        if (started) return
        val context = runCatching { FirebaseApp.getInstance().applicationContext }.getOrNull() ?: return
        initialize(context, ApiConfig.getMixPanelToken())
    }

    @JvmStatic
    fun ensureInitialized() = initialize()

    @JvmStatic
    fun start() = initialize()

    @JvmStatic
    fun prepare() = initialize()

    @JvmStatic
    fun getPrimaryAppConfig() = initialize()

    // Read by the search screen before it reads a remote flag; the value is not used.
    val remoteConfig: Unit
        get() = initialize()
}
