/*
 * Responds to an MMS-updated broadcast by launching MmsUpdateSyncAction on the background scope.
 * The action gets the broadcast's "uri" extra plus the thread id and addresses taken from the
 * MmsPreferences JSON stored in AppPreference.
 */
package sms.app.messages.app.message.box.message.data_module.receiver

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import sms.app.messages.app.message.box.message.base_module.utils.gson
import sms.app.messages.app.message.box.message.me.mms.MmsPreferences
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.me.prefs.AppPreference
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes
import sms.app.messages.app.message.box.message.me.receiver.StringUtil
import sms.app.messages.app.message.box.message.me.receiver.MmsUpdateSyncAction
import sms.app.messages.app.message.box.message.sending.ConversationSyncManager

class MmsUpdatedReceiver : StringUtil(){
    @Inject
    lateinit var mmsUpdateHandler: ConversationSyncManager
    @Inject
    lateinit var appPreference: AppPreference
    override fun onReceive(context: Context, intent: Intent){
        super.onReceive(context, intent)
        // Unlike MmsSendReceiver, this reads the JSON from stored preferences rather than from the
        // intent. A missing value throws at the !! and is not caught here.
        val mmsString=appPreference.getString("MMS_PREFERENCES")!!
        val mmsPreferences= gson().fromJson(mmsString, MmsPreferences::class.java)
        val threadId=mmsPreferences.getThreadId()
        val addresses=mmsPreferences.getAddress()
        val uri=intent.getStringExtra("uri")
        // Without a "uri" extra nothing is launched, though the preferences have already been
        // parsed.
        if (uri != null) {
            CoroutineLauncher.launch(scope = CoroutineScopes.getBackgroundScope(), mainContext = null, MmsUpdateSyncAction(this, context, uri, threadId, addresses, null))
        }
    }
}
