package sms.app.messages.app.message.box.message.base_module.model

import sms.app.messages.app.message.box.message.me.model.BackupMessage

/** A backup file, written and read with Gson: the device it came from and its messages. */
data class Backup(
    val messageCount: Int = 0,
    val uniqueDeviceId: String = "",
    val messages: List<BackupMessage>? = null,
)
