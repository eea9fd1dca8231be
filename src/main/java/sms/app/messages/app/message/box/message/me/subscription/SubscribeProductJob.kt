/*
 * Launches a purchase of productId with basePlanId as product type subs, passing the subscription
 * key list.
 */
package sms.app.messages.app.message.box.message.me.subscription

import android.app.Activity

suspend fun subscribeProductJob(activity: Activity?, productId: String?, basePlanId: String?) {
    BillingManager.launchPurchase(activity,"subscribeProduct", activity, productId,basePlanId, BillingManager.getSubscriptionKeyList(),"subs")
}
