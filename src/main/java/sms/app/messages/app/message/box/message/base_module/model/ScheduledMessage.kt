package sms.app.messages.app.message.box.message.base_module.model

import sms.app.messages.app.message.box.message.base_module.ads_prefix.AdInListDataModel
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * A message to send at [date], as kept in `schedule_message_table`: [address] holds the numbers,
 * [attachmentsList] the attachments' uris. Also stands for an ad row of the list (isAd "AD").
 */
@Entity(tableName = "schedule_message_table")
data class ScheduledMessage(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var date: Long = 0,
    var subId: Int = -1,
    var recipientsListIds: ArrayList<Long> = ArrayList(),
    var address: ArrayList<String> = ArrayList(),
    var recipientsNameList: ArrayList<String> = ArrayList(),
    var name: String? = null,
    var sendAsGroup: Boolean = true,
    var body: String? = "",
    var attachmentsList: ArrayList<String> = ArrayList(),
    var threadId: Long = 0,
    @Ignore var isAd: String? = null,
    @Ignore var adListItem: AdInListDataModel? = null,
    @Ignore var isAdLoaded: Boolean = false,
    @Ignore var isAdRequested: Boolean = false,
    @Ignore var isNativeAdGotFailed: Boolean = false,
) {
    /** Filled with the recipients of [recipientsListIds] once they are loaded. */
    @Ignore
    var recipientsList: ArrayList<Recipient> = ArrayList()

    /** The name given, else the recipients' names joined by commas. */
    val title: String get() = name?.takeIf { it.isNotBlank() } ?: recipientsNameList.joinToString()
}
