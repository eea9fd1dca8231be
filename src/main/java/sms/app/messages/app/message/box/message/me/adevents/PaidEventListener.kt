package sms.app.messages.app.message.box.message.me.adevents

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener
import com.google.android.ump.UserMessagingPlatform
import sms.app.messages.app.message.box.message.adlist.callback.ConsentGatherCallback

/**
 * Success side of requestConsent's consent info update; kind 14 is that update. The consent form
 * is loaded and shown when the updated information asks for it, and ConsentGatherCallback then
 * starts the ads and calls onSuccess, whether the form was shown, dismissed or failed.
 */
class PaidEventListener(
    val consentInformation: ConsentInformation,
    val activity: Activity,
    val onSuccess: () -> Unit,
    val kind: Int
) : OnConsentInfoUpdateSuccessListener {

    override fun onConsentInfoUpdateSuccess() {
        when (kind) {
            14 -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, ConsentGatherCallback(activity, onSuccess))
            else -> throw IllegalStateException("Unknown kind $kind")
        }
    }
}
