package sms.app.messages.app.message.box.message.data_module.receiver

import android.content.Context
import android.net.Uri
import android.provider.Telephony
import android.util.Log
import javax.inject.Inject
import sms.app.messages.app.message.box.message.me.notification.NotificationHelper
import sms.app.messages.app.message.box.message.me.receiver.InjectableMmsReceivedReceiver
import sms.app.messages.app.message.box.message.sending.ConversationSyncManager

/**
 * Hears the MMS library once a downloaded MMS is stored in the provider's inbox: the message is synced
 * into the app's store and its conversation notified, as SmsBroadcastReceiver does for an SMS.
 */
class MmsReceivedReceiver : InjectableMmsReceivedReceiver() {
    @Inject lateinit var syncManager: ConversationSyncManager
    @Inject lateinit var notificationManager: NotificationHelper

    override fun onMessageReceived(context: Context, messageUri: Uri) {
        inject(context)
        var threadId = 0L
        context.contentResolver.query(messageUri, arrayOf(Telephony.Mms.THREAD_ID), null, null, null)?.use {
            if (it.moveToFirst()) threadId = it.getLong(0)
        }
        // The sender (PduHeaders.FROM = 137) of the stored MMS.
        val addresses = ArrayList<String>()
        val addrUri = Telephony.Mms.CONTENT_URI.buildUpon().appendPath(messageUri.lastPathSegment).appendPath("addr").build()
        context.contentResolver.query(addrUri, arrayOf(Telephony.Mms.Addr.ADDRESS), "${Telephony.Mms.Addr.TYPE} = 137", null, null)?.use {
            while (it.moveToNext()) it.getString(0)?.let { address -> addresses.add(address) }
        }
        syncManager.syncMessageParts(context, messageUri, threadId, addresses) {
            notificationManager.showMessageNotification(threadId, false, true)
        }
    }

    override fun onError(context: Context, error: String) {
        inject(context)
        Log.e("MmsReceivedReceiver", "MMS not received: $error")
    }
}
