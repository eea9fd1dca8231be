package sms.app.messages.app.message.box.message.me.util

import android.app.Activity
import android.net.Uri
import sms.app.messages.app.message.box.message.adlist.callback.openConversation

/**
 * Forwards a message: a new compose screen opens without a thread, holding [body] and [images],
 * so the user picks who receives it. [threadId] is the thread the message comes from.
 */
fun Activity.forwardMessage(body: String, images: List<Uri>, threadId: Long) {
    openConversation(forwardMessage = body, images = images, isForward = true)
}
