package sms.app.messages.app.message.box.message.base_module.model

/**
 * One row of the conversation widget. [id] is the thread id the row opens; an empty [initial]
 * shows the placeholder icon, a non-empty [draft] replaces the snippet, a [timestamp] of 0 or less
 * shows no date.
 */
data class WidgetModel(
    val id: Long,
    val title: String,
    val snippet: String,
    val draft: String,
    val timestamp: Long,
    val unread: Boolean,
    val initial: String?,
    val photoUri: String?,
)
