/*
 * Records a snapshot of device and app state as crash-report custom keys. An instance is both a
 * one-argument Kotlin lambda and a (KeyValueBuilder) -> Unit, so it can be passed wherever a
 * key-building block is expected. The SIM count is read once, when the object is built. Play
 * services, installer and network state are queried again on every invoke.
 */
package sms.app.messages.app.message.box.message.me.analytics

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager

import com.google.android.gms.common.GoogleApiAvailability

import com.google.firebase.crashlytics.KeyValueBuilder
import kotlin.jvm.internal.Lambda

/**
 * Writes one fixed set of keys into the KeyValueBuilder it is invoked with. Constructor values
 * are written exactly as passed.
 */
class CrashKeysSetter(
    private val appContext: Context,
    private val simStatus: String,
    private val appVersion: String,
    private val appLanguage: String,
    private val appTheme: String,
    private val hasSignalStrength: Boolean,
    private val isPremium: Boolean
) : Lambda<Unit>(1), (KeyValueBuilder) -> Unit {
    private val buildVariant: String = "production"
    /**
     * On API 30+ this reads the active modem count and below that the phone count. If the
     * telephony service is unavailable, the key reads "0".
     */
    private val simCount: String = (appContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.let {
        if (Build.VERSION.SDK_INT >= 30) it.activeModemCount else it.phoneCount
    }?.toString() ?: "0"
    private val buildType: String

    init {
        buildType = "release"
    }

    override fun invoke(crashKeys: KeyValueBuilder) {
        crashKeys.key("build_variant", buildVariant)
        crashKeys.key("sim_count", simCount)
        crashKeys.key("sim_available_or_not", simStatus)
        crashKeys.key("sim_signal_strength", hasSignalStrength)
        crashKeys.key("build_version", appVersion)
        crashKeys.key("build_type", buildType)
        // Stores the raw Play services result code, not a boolean.
        val availabilityStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(appContext)
        crashKeys.key("play_services_status", availabilityStatus)
        // API 30+ uses getInstallSourceInfo and older versions use getInstallerPackageName; a null
        // installer is written as an empty string.
        val installerPackageName = if (Build.VERSION.SDK_INT >= 30) {
            appContext.packageManager.getInstallSourceInfo(appContext.packageName).installingPackageName
        } else {
            appContext.packageManager.getInstallerPackageName(appContext.packageName)
        } ?: ""
        crashKeys.key("install_source", installerPackageName)
        crashKeys.key("app_language", appLanguage)
        crashKeys.key("app_theme", appTheme)
        crashKeys.key("is_premium", isPremium)
        val connManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the capabilities are null and the key is false. It is true only
        // when the active network is marked validated, not merely connected.
        val currentNetwork = connManager.getNetworkCapabilities(connManager.activeNetwork)
        val isNetworkEnable = currentNetwork?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false

        crashKeys.key("is_network_enable", isNetworkEnable)

    }
}
