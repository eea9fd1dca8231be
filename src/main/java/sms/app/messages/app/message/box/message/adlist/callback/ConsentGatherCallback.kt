/*
 * Reacts to a consent form being dismissed. On error it logs whether the device had a validated
 * network, then always initializes ads, tracks a consent start event and calls onSuccess.
 */
package sms.app.messages.app.message.box.message.adlist.callback

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import sms.app.messages.app.message.box.message.me.ads.AdsInitializer
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager
import sms.app.messages.app.message.box.message.me.appsupport.logEvent
import com.google.android.ump.FormError
import com.google.android.ump.ConsentForm.OnConsentFormDismissedListener

class ConsentGatherCallback(val hostActivity: Activity, val onSuccess: () -> Unit) : OnConsentFormDismissedListener {

    override fun onConsentFormDismissed(error: FormError?) {
        if (error != null) {
            val connMgr = hostActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val netCaps = connMgr.getNetworkCapabilities(connMgr.activeNetwork)
            // If there is no active network, the capabilities are null and this counts as false,
            // so the event name ends in true or false.
            val hasInternet = netCaps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false
            logEvent("fail_load_i_${hasInternet}", "load", "consent_gather", false)
        }
        // Runs even after a form error, so a failed consent form never stops ad setup or the
        // success callback.
        AdsInitializer.initialize()
        FirebaseManager.mixpanelTrack("consent_start_time")
        onSuccess()
    }
}
