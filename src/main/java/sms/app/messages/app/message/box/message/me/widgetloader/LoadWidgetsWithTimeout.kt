/*
 * Runs WidgetLoadCoroutine with the given timeout in a child coroutine of scope and suspends until
 * its list is ready.
 */
package sms.app.messages.app.message.box.message.me.widgetloader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import sms.app.messages.app.message.box.message.base_module.model.WidgetModel

suspend fun LoadWidgetsWithTimeout(scope: CoroutineScope, source: ConversationRepository, timeoutMillis: Long): List<WidgetModel> {
   // The await directly follows the async, so the caller gains no concurrency from it.
   return scope.async { WidgetLoadCoroutine(source, timeoutMillis) }.await()
}
