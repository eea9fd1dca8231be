package sms.app.messages.app.message.box.message.base_module.model

/** The head of a backup file, read with Gson: the number of messages the backup holds. */
data class BackupMetadata(
    val messageCount: Int = 0,
)
