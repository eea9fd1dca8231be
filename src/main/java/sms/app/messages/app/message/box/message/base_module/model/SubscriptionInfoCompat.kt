package sms.app.messages.app.message.box.message.base_module.model

import android.telephony.SubscriptionInfo

/** A SIM subscription: what the app reads of [SubscriptionInfo]. */
class SubscriptionInfoCompat(private val subscriptionInfo: SubscriptionInfo) {
    val subscriptionId: Int get() = subscriptionInfo.subscriptionId
    val simSlotIndex: Int get() = subscriptionInfo.simSlotIndex
    val displayName: CharSequence get() = subscriptionInfo.displayName ?: ""
    /** The name of the SIM's carrier. */
    val simOperator: CharSequence get() = subscriptionInfo.carrierName ?: ""
}
