/*
 * Row kinds of a conversation's details list; syncRecipients in the view model emits one recipient
 * row per member, then one settings row, then one media row per part.
 */
package sms.app.messages.app.message.box.message.me.presenter.conversationinfo.model

import androidx.annotation.Keep
import sms.app.messages.app.message.box.message.base_module.model.MmsPart
import sms.app.messages.app.message.box.message.base_module.model.Recipient

@Keep
abstract class ConversationInfoItem {

    @Keep
    data class ConversationInfoSettings(

        val name: String,
        val recipients: ArrayList<Recipient>,
        val archived: Boolean,
        val blocked: Boolean

    ) : ConversationInfoItem()

    @Keep
    data class ConversationInfoRecipient(val value: Recipient) : ConversationInfoItem()

    @Keep
    data class ConversationInfoMedia(val value: MmsPart) : ConversationInfoItem()

}
