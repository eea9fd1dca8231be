/*
 * Starts BillingManager's subscription setup, passing the cancellation callback wrapped in an
 * ExitAppAction with code 3.
 */
package sms.app.messages.app.message.box.message.me.subscription

import android.content.Context

import sms.app.messages.app.message.box.message.me.coroutine.ExitAppAction

suspend fun showPurchaseFlowJob(activity: Context, onSubscriptionCancelled:() -> Unit) {
    BillingManager.initSubscription(activity, ExitAppAction(onSubscriptionCancelled,3))
}
