package sms.app.messages.app.message.box.message.data_module.receiver

import android.content.Context
import android.content.Intent
import android.provider.Telephony
import javax.inject.Inject
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes
import sms.app.messages.app.message.box.message.me.receiver.SmsBroadcastReceiverBase
import sms.app.messages.app.message.box.message.me.receiver.SmsReceivedAction
import sms.app.messages.app.message.box.message.me.conversationcategory.IncomingSmsHandler

/**
 * Takes incoming-SMS broadcasts, parses their messages and hands the intent, the receiver and the
 * parsed messages to SmsReceivedAction on the background scope.
 */
class SmsBroadcastReceiver : SmsBroadcastReceiverBase(){
    @Inject lateinit var smsReceivedHandler: IncomingSmsHandler
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // Builds the SmsMessage array from the PDUs carried in the received-SMS intent.
        val incomingMessages = Telephony.Sms.Intents.getMessagesFromIntent(intent)

        // Only a non-null parse result launches the action.
        if (incomingMessages != null) {
            CoroutineLauncher.launch(CoroutineScopes.getBackgroundScope(),null, SmsReceivedAction(intent,this,incomingMessages))
        }

    }
}
