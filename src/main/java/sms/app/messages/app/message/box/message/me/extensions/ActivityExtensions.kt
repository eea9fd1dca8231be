package sms.app.messages.app.message.box.message.me.extensions

import android.app.Activity
import android.net.Uri
import sms.app.messages.app.message.box.message.adlist.callback.openAppLanguage
import sms.app.messages.app.message.box.message.adlist.callback.openConversation

/** Opens the app-language screen, as the drawer's language entry does. */
fun Activity.openLanguageSettings() = openAppLanguage()

/**
 * Opens the compose screen of a conversation, for callers that pass every argument; null lists
 * and address fall back to the defaults of Activity.openConversation.
 */
fun openConversation(
    activity: Activity, threadId: Long, query: String?, contentId: Long, isFromStar: Boolean,
    forwardMessage: String?, isFromContact: Boolean, isFromActionSendTo: Boolean, addressForNewConv: String?,
    images: List<Uri>?, selectedChips: HashMap<String, String>?, isForward: Boolean
) = activity.openConversation(
    threadId, query, contentId, isFromStar, forwardMessage, isFromContact, isFromActionSendTo,
    addressForNewConv ?: "", images ?: ArrayList(), selectedChips ?: HashMap(), isForward
)
