package sms.app.messages.app.message.box.message.me.appsupport

import android.content.Context
import kotlinx.coroutines.launch
import sms.app.messages.app.message.box.message.me.subscription.BillingManager

/**
 * Starts loading the paywall's plans (connects to the store and queries the products) in the
 * background, so the paywall can show them without waiting.
 */
fun loadPaywallPlans(context: Context) {
    val appContext = context.applicationContext ?: context
    CoroutineScopes.getBackgroundScope().launch { BillingManager.initSubscription(appContext) {} }
}
