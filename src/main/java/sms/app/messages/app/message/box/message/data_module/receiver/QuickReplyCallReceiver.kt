/*
 * Listens for phone-state broadcasts. When the call state returns to idle, it launches
 * QuickReplyCallRegistrar on the background scope. Every other action or state is ignored.
 */
package sms.app.messages.app.message.box.message.data_module.receiver

import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import javax.inject.Inject
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes
import sms.app.messages.app.message.box.message.me.receiver.InjectableQuickReplyCallReceiver
import sms.app.messages.app.message.box.message.me.receiver.QuickReplyCallRegistrar
import sms.app.messages.app.message.box.message.sending.MessageSender
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository

class QuickReplyCallReceiver : InjectableQuickReplyCallReceiver() {
   @Inject
   lateinit var quickReplySender: MessageSender
   @Inject
   lateinit var callStateHandler: ConversationRepository

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action == TelephonyManager.ACTION_PHONE_STATE_CHANGED) {
            val state = intent.getStringExtra(TelephonyManager.EXTRA_STATE)

            // Only IDLE triggers work; RINGING and OFFHOOK pass through with nothing launched.
            if (state == TelephonyManager.EXTRA_STATE_IDLE) {
                CoroutineLauncher.launch(CoroutineScopes.getBackgroundScope(),null, QuickReplyCallRegistrar(context,this,null))
            }
        }
    }
}
