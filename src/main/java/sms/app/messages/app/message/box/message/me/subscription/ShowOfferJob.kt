/*
 * Asks BillingManager to restore in-app purchases, passing the cancellation callback wrapped in an
 * ExitAppAction with code 2.
 */
package sms.app.messages.app.message.box.message.me.subscription

import android.content.Context

import sms.app.messages.app.message.box.message.me.coroutine.ExitAppAction

suspend fun showOfferJob(activity: Context, onSubscriptionCancelled:() -> Unit) {
    BillingManager.restoreInAppPurchases(activity, ExitAppAction(onSubscriptionCancelled,2))
}
