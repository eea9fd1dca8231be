package sms.app.messages.app.message.box.message.me.appsupport

import kotlinx.coroutines.CoroutineScope
import sms.app.messages.app.message.box.message.base_module.model.Contact

// Top-level forms of the CoroutineScopes members, as Kotlin callers import them.

fun getBackgroundScope(): CoroutineScope = CoroutineScopes.getBackgroundScope()

fun getMainScope(): CoroutineScope = CoroutineScopes.getMainScope()

fun Contact.cleanContactName(): String = CoroutineScopes.cleanContactName(this)
