package sms.app.messages.app.message.box.message.me.ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.selrabex.common.utilities.ads.AdModuleController
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences

/**
 * Keeps the app-open ad from showing when the user comes back from a system dialog or screen that
 * the app itself opened (default SMS app role, contacts, dialer...). Users who are ads-free have
 * no open ad to prevent.
 */
object OpenAdHelper {

    /** Marks the coming return from a system dialog, for users who see ads. */
    fun preventOpenAdOnSystemDialog(activity: Activity) {
        if (!UiPreferences(activity).isAdsFree()) {
            AdModuleController.with().setPreventOpenAdForSystemDialogAndShare()
        }
    }

    /**
     * The same mark, set only on a validated network: an open ad can only load there, so only then
     * would one show on return.
     */
    fun disableOpenAdOnActiveNetwork(activity: Activity) {
        if (UiPreferences(activity).isAdsFree()) return
        val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true) {
            AdModuleController.with().setPreventOpenAdForSystemDialogAndShare()
        }
    }
}
