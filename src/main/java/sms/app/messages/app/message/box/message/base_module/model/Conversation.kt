package sms.app.messages.app.message.box.message.base_module.model

import sms.app.messages.app.message.box.message.base_module.ads_prefix.AdInListDataModel
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * A thread, as kept in `conversation_table`. The same class also stands for an ad row of the
 * conversation lists: then [isAd] is "AD" and [adListItem] holds the ad.
 */
@Entity(tableName = "conversation_table")
data class Conversation(
    @PrimaryKey var id: Long = 0,
    var archived: Boolean = false,
    var blocked: Boolean = false,
    var pinned: Boolean = false,
    var recipientsIds: ArrayList<Long> = ArrayList(),
    var recipients: ArrayList<Recipient> = ArrayList(),
    var date: Long = 0,
    var snippet: String = "",
    var unReadMessageCount: Int = 0,
    var regExCheck: Boolean = false,
    var lastMessage: Message? = null,
    var unread: Boolean = false,
    var draft: String = "",
    var messageCatType: Int = 0,
    var messageCount: Int = 0,
    var otpCode: String? = "",
    var blockReason: String? = null,
    var name: String = "",
    @Ignore var isAd: String? = null,
    @Ignore var isAdLoaded: Boolean = false,
    @Ignore var isAdRequested: Boolean = false,
    @Ignore var adIndexId: Long = 0,
    @Ignore var isNativeAdGotFailed: Boolean = false,
    var shortCode: Boolean = false,
    @Ignore var adListItem: AdInListDataModel? = null,
) {
    /** The name given to the conversation, else its recipients' names joined by commas. */
    val title: String
        get() = name.takeIf { it.isNotBlank() } ?: recipients.joinToString { it.displayName }

    /** True when the title is not a sender name (no letter in it), so it can be saved as a contact. */
    val titleCheck: Boolean
        get() = title.none { it.isLetter() }
}
