package sms.app.messages.app.message.box.message.base_module.model

/** A backup file found on the device: where it is, when it was written, how many messages it holds, its size in bytes. */
data class BackupFile(
    val path: String,
    val date: Long,
    val messages: Int,
    val size: Long,
)
