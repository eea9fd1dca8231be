package sms.app.messages.app.message.box.message.me.ads

import android.content.Context

import com.google.android.gms.ads.MobileAds

/**
 * Starts the Mobile Ads SDK once for the process. The no-argument calls that screens make before
 * an ad or a remote-config read only make sure this object is loaded; they start nothing.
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

    @JvmStatic
    fun initialize() {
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
