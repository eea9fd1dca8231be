package sms.app.messages.app.message.box.message.me.widgetloader

import sms.app.messages.app.message.box.message.base_module.model.Conversation
import sms.app.messages.app.message.box.message.base_module.model.WidgetModel

/**
 * The widget row of one conversation. Only a conversation with a single recipient known as a
 * contact gets an initial and a photo; others show the placeholder icon.
 */
suspend fun ConversationWidgetCoroutine(conversation: Conversation): WidgetModel {
    val contact = conversation.recipients.singleOrNull()?.contact
    val initial = contact?.name?.trim()?.firstOrNull()?.uppercase() ?: ""
    return WidgetModel(
        conversation.id,
        conversation.title,
        conversation.snippet,
        conversation.draft,
        conversation.date,
        conversation.unread,
        initial,
        contact?.photoUri,
    )
}
