/*
 * Starts a purchase of productId as product type inapp, with no base plan and the lifetime key
 * list.
 */
package sms.app.messages.app.message.box.message.me.subscription

import android.app.Activity

suspend fun purchaseProductJob(activity: Activity?, productId: String?) {
    BillingManager.launchPurchase(activity,"purchaseProduct", activity, productId,null, BillingManager.getLifetimeProductKeyList(),"inapp")
}
