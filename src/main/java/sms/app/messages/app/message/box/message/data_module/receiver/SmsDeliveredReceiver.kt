/*
 * Turns SMS delivery reports into status updates. RESULT_OK launches MarkDeliveredAction, and
 * RESULT_CANCELED launches MarkDeliveryFailedAction with that result code. Each launch gets the
 * message id, thread id and optional message URI from the intent. Before each launch, goAsync is
 * called and its pending result is wrapped in a PendingResultFinisher given to the action.
 */
package sms.app.messages.app.message.box.message.data_module.receiver

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes
import sms.app.messages.app.message.box.message.me.receiver.PendingResultFinisher
import sms.app.messages.app.message.box.message.me.receiver.SmsDeliveredReceiverBase
import sms.app.messages.app.message.box.message.me.messageactions.ChannelStore
import sms.app.messages.app.message.box.message.me.status.MarkDeliveredAction
import sms.app.messages.app.message.box.message.me.status.MarkDeliveryFailedAction
import sms.app.messages.app.message.box.message.me.messageactions.MessageActionDeps

class SmsDeliveredReceiver : SmsDeliveredReceiverBase(){
    @Inject lateinit var markDelivered:MessageActionDeps
    @Inject lateinit var markDeliveryFailed: ChannelStore
    override fun onReceive(context: Context?, intent: Intent?) {
       super.onReceive(context, intent)
        // These are nullable only because the intent is. A null intent makes the !! in either
        // branch throw.
        val messageId = intent?.getLongExtra("id", 0L)
        val threadId = intent?.getLongExtra("threadId", 0L)
        val uri = intent?.getStringExtra("msg_uri")

        // Result codes other than RESULT_OK and RESULT_CANCELED match no branch, so goAsync is not
        // called and nothing is launched.
        when (resultCode) {
            Activity.RESULT_OK -> {
                val pendingResult = goAsync()
               // A missing "msg_uri" extra is passed on as a null Uri rather than being parsed.
               CoroutineLauncher.launch(CoroutineScopes.getBackgroundScope(),null, MarkDeliveredAction(markDelivered,messageId!!,
                   if (uri != null) Uri.parse(uri) else null
                   ,threadId!!,PendingResultFinisher(pendingResult,1)))

            }

            Activity.RESULT_CANCELED -> {
                // Same shape as the success branch, but the resultCode is passed along and the
                // message URI comes after the thread id.
                val pendingResult = goAsync()
                CoroutineLauncher.launch(
                    CoroutineScopes.getBackgroundScope(),null,
                    MarkDeliveryFailedAction(markDeliveryFailed,messageId!!,resultCode,
                        threadId!!,
                        if (uri != null) Uri.parse(uri) else null
                        ,PendingResultFinisher(pendingResult,2)))
            }
        }

    }
}
