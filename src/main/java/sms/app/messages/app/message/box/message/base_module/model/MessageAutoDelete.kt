package sms.app.messages.app.message.box.message.base_module.model

/** One thread touched by auto delete: [count] of its messages are older than the chosen window. */
data class MessageAutoDelete(
    var threadId: Long = 0,
    var count: Int = 0,
)
