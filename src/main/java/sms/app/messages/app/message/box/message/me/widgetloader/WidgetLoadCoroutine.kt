package sms.app.messages.app.message.box.message.me.widgetloader

import kotlinx.coroutines.withTimeout
import sms.app.messages.app.message.box.message.base_module.model.WidgetModel

/** Collects the widget rows, failing with a TimeoutCancellationException after timeoutMillis. */
suspend fun WidgetLoadCoroutine(source: ConversationRepository, timeoutMillis: Long): List<WidgetModel> =
    withTimeout(timeoutMillis) { CollectWidgetsCoroutine(this, source) }
