/*
 * Acknowledges the purchase through BillingManager, then also consumes it whenever
 * BillingManager.isConsumable is set.
 */
package sms.app.messages.app.message.box.message.me.subscription

import com.android.billingclient.api.Purchase

suspend fun acknowledgePurchaseJob(item: Purchase) {
    BillingManager.acknowledgePurchase(item)
    if(BillingManager.isConsumable) {
        BillingManager.consumePurchase(item)
    }
}
