package sms.app.messages.app.message.box.message.base_module.model

import android.content.ContentUris
import android.net.Uri
import android.provider.Telephony
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A message of a thread, SMS or MMS, as kept in `messages_table`. [contentId] is the row id in the
 * telephony provider, [boxId] its box (inbox, sent, outbox...) and [type] "sms" or "mms".
 */
@Entity(tableName = "messages_table")
data class Message(
    var threadId: Long = 0,
    var contentId: Long = 0,
    var address: String = "",
    var boxId: Int = 0,
    var type: String = "",
    var date: Long = 0,
    var dateSent: Long = 0,
    var seen: Boolean = false,
    var read: Boolean = false,
    var locked: Boolean = false,
    var subId: Int = -1,
    var starred: Boolean = false,
    var body: String = "",
    var errorCode: Int = 0,
    var deliveryStatus: Int = Telephony.Sms.STATUS_NONE,
    var mmsDeliveryStatusString: String? = "",
    var readReportString: String? = "",
    var errorType: Int = 0,
    var messageSize: Int = 0,
    var messageType: Int = 0,
    var messageCatType: Int = 0,
    var mmsStatus: Int = 0,
    var subject: String = "",
    var otpCode: String? = "",
    var parts: ArrayList<MmsPart> = ArrayList(),
    var messageLanguage: String? = null,
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    fun isSms(): Boolean = type == "sms"

    fun isMms(): Boolean = type == "mms"

    val uri: Uri get() = ContentUris.withAppendedId(if (isMms()) Telephony.Mms.CONTENT_URI else Telephony.Sms.CONTENT_URI, contentId)

    /** Sent by this device: anything that is not in the inbox. */
    fun isMe(): Boolean {
        val incomingMms = isMms() && (boxId == Telephony.Mms.MESSAGE_BOX_INBOX || boxId == Telephony.Mms.MESSAGE_BOX_ALL)
        val incomingSms = isSms() && (boxId == Telephony.Sms.MESSAGE_TYPE_INBOX || boxId == Telephony.Sms.MESSAGE_TYPE_ALL)
        return !(incomingMms || incomingSms)
    }

    fun isOutgoingMessage(): Boolean {
        val outgoingMms = isMms() && boxId == Telephony.Mms.MESSAGE_BOX_OUTBOX
        val outgoingSms = isSms() && (boxId == Telephony.Sms.MESSAGE_TYPE_OUTBOX || boxId == Telephony.Sms.MESSAGE_TYPE_QUEUED)
        return outgoingMms || outgoingSms
    }

    /** Waiting in the outbox or queue and not failed. */
    fun isSending(): Boolean = !isFailedMessage() && isOutgoingMessage()

    fun isDelivered(): Boolean = isSms() && deliveryStatus == Telephony.Sms.STATUS_COMPLETE

    fun isFailedMessage(): Boolean {
        val failedMms = isMms() && (errorType >= Telephony.MmsSms.ERR_TYPE_GENERIC_PERMANENT || boxId == Telephony.Mms.MESSAGE_BOX_FAILED)
        val failedSms = isSms() && boxId == Telephony.Sms.MESSAGE_TYPE_FAILED
        return failedMms || failedSms
    }

    /** Both from this device on the same SIM, or both from the same address on the same SIM. */
    fun compareSender(other: Message): Boolean = when {
        isMe() && other.isMe() -> subId == other.subId
        !isMe() && !other.isMe() -> subId == other.subId && address == other.address
        else -> false
    }

    /** The subject, or "" for the placeholders that some senders put there. */
    val cleansedSubject: String
        get() = if (subject in listOf("no subject", "NoSubject", "<not present>")) "" else subject

    /** The body of an SMS; the text parts of an MMS, one a line. */
    fun getText(): String = if (isSms()) body
    else parts.filter { it.type == "text/plain" }.mapNotNull { it.text }.joinToString("\n")

    /** A line for lists: the text, else what the attachments are. */
    val summary: String get() = if (isSms()) body
    else getText().ifBlank { parts.mapNotNull { it.summary }.joinToString() }
}
