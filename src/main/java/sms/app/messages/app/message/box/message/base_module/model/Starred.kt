package sms.app.messages.app.message.box.message.base_module.model

import sms.app.messages.app.message.box.message.base_module.ads_prefix.AdInListDataModel
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * A copy of a starred message, as kept in `starred_table`; [starredTime] is when it was starred.
 * Also stands for an ad row of the starred list (isAd "AD").
 */
@Entity(tableName = "starred_table")
data class Starred(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var threadId: Long = 0,
    var contentId: Long = 0,
    var address: String? = "",
    var recipientIds: ArrayList<Long> = ArrayList(),
    var date: Long = 0,
    var starredTime: Long = 0,
    var type: String? = "",
    var body: String? = "",
    var subject: String? = "",
    var parts: ArrayList<MmsPart> = ArrayList(),
    @Ignore var isAd: String? = null,
    @Ignore var adListItem: AdInListDataModel? = null,
    @Ignore var isAdLoaded: Boolean = false,
    @Ignore var isAdRequested: Boolean = false,
    @Ignore var isNativeAdGotFailed: Boolean = false,
) {
    /** Filled with the recipients of [recipientIds] once they are loaded. */
    @Ignore
    var recipientList: ArrayList<Recipient> = ArrayList()

    /** The recipients' names joined by commas, else the address. */
    val title: String get() = recipientList.joinToString { it.displayName }.ifBlank { address ?: "" }
}
