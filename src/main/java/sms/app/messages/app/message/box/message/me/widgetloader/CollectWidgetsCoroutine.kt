/*
 * Reads every conversation through the repository's DAO and builds a WidgetModel for each one in
 * its own async coroutine. It returns the models in the same order as the conversations.
 */
package sms.app.messages.app.message.box.message.me.widgetloader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import sms.app.messages.app.message.box.message.base_module.model.WidgetModel
import sms.app.messages.app.message.box.message.me.dao.MessageDaoImpl

suspend fun CollectWidgetsCoroutine(scope: CoroutineScope, source: ConversationRepository): List<WidgetModel> {
    // This throws ClassCastException if messageDao is not a MessageDaoImpl.
    val conversations = (source.messageDao as MessageDaoImpl).getConversations()
    // Build the widget of every conversation concurrently, then collect them in order
    val deferreds = conversations.map { conversation ->
        scope.async { ConversationWidgetCoroutine(conversation) }
    }
    // Awaiting in list order keeps each result aligned with its conversation. If any build fails,
    // its exception is rethrown here.
    return deferreds.map { it.await() }
}
