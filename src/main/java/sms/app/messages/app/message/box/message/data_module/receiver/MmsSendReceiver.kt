/*
 * Handles the broadcast that reports how an MMS send ended. It reads the send details from the
 * JSON "MMS_PREFERENCES" extra and branches on resultCode to handleSuccess or handleFailure. Each
 * branch updates the MMS provider's message box and logs an analytics event whose label encodes
 * the source screen, network country, SIM state and subscription. It then passes the message to an
 * injected helper. After either branch, MmsSendAction is launched on the background scope with the
 * content URI, thread, address and file path.
 */
package sms.app.messages.app.message.box.message.data_module.receiver

import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Telephony
import android.util.Log
import javax.inject.Inject
import sms.app.messages.app.message.box.message.base_module.utils.gson
import sms.app.messages.app.message.box.message.me.errors.ProviderUpdateException
import sms.app.messages.app.message.box.message.me.paywall.EventDefaults
import sms.app.messages.app.message.box.message.me.mms.MmsPreferences
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.me.prefs.AppPreference
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes
import sms.app.messages.app.message.box.message.me.appsupport.SimCardHelper
import sms.app.messages.app.message.box.message.me.appsupport.getNetworkCountryIso2
import sms.app.messages.app.message.box.message.me.appsupport.getSignalStrengthLevel
import sms.app.messages.app.message.box.message.me.appsupport.isSimReady
import sms.app.messages.app.message.box.message.me.appsupport.logEventDefaults
import sms.app.messages.app.message.box.message.me.receiver.MmsSendAction
import sms.app.messages.app.message.box.message.me.receiver.MmsSendReceiverBase
import sms.app.messages.app.message.box.message.sending.ConversationSyncManager
import sms.app.messages.app.message.box.message.me.messageactions.MessageActionHandler
import sms.app.messages.app.message.box.message.me.messageactions.MessageAddressAction
import sms.app.messages.app.message.box.message.me.messageactions.PendingMessageRequest
import sms.app.messages.app.message.box.message.me.provider.SmsProviderHelper

class MmsSendReceiver : MmsSendReceiverBase() {

   /**
    * Used only by handleSuccess, which calls launchAddressUpdate on it once the provider row is
    * marked sent.
    */
   @Inject
   lateinit var markSent: MessageAddressAction

   /**
    * Used only by handleFailure, which calls updateMessageBox with a FAILED request.
    */
   @Inject
   lateinit var markFailed: MessageActionHandler

   /**
    * Only its active-subscription count is read, to build the "st_<count>" prefix.
    */
   @Inject
   lateinit var subscriptionManagerCompat: SimCardHelper

   @Inject
   lateinit var appPreference: AppPreference

   @Inject
   lateinit var deliveryFailureMarker: ConversationSyncManager

   override fun onReceive(context: Context, intent: Intent) {
       super.onReceive(context, intent)
       // Defaults to 0 when the "id" extra is absent. It reaches only handleSuccess, because
       // handleFailure derives its id from the content URI instead.
       val messageId=intent.getLongExtra("id",0)
       // Any exception here, including a missing "MMS_PREFERENCES" extra hitting the !!, is
       // printed and swallowed, and MmsSendAction is then never launched.
       try {
           val mmsString=intent.getStringExtra("MMS_PREFERENCES")!!
           // The extra holds MmsPreferences serialized as JSON, and every field used below comes
           // from this one object.
           val mmsPreferences= gson().fromJson(mmsString, MmsPreferences::class.java)
           val threadId=mmsPreferences.getThreadId()
           val contentUri=mmsPreferences.getContentUri()
           val filePath=mmsPreferences.getFilePath()
           val address=mmsPreferences.getAddress()
           val sub_id=mmsPreferences.getSubId()
           val logKey=mmsPreferences.getMessageFrom()
           Log.e("TAG", "onReceive: $resultCode")
           val subscriptionCount = subscriptionManagerCompat.getActiveSubscriptions().size
           // Example: a ready SIM with two active subscriptions gives "st_2", while a SIM that is
           // not ready gives "sf" whatever the count.
           val prefix = if (isSimReady(context)) "st_$subscriptionCount" else "sf"
           // Only RESULT_OK counts as success, and every other code, including RESULT_CANCELED,
           // takes the failure path with that code.
           if (resultCode == Activity.RESULT_OK) {
               handleSuccess(context,Uri.parse(contentUri),threadId, messageId,prefix,sub_id,logKey)
           } else {
               handleFailure(context,Uri.parse(contentUri),resultCode,threadId,sub_id,prefix,logKey)
           }

           // Runs after both the success and the failure path, so the follow-up action fires
           // whatever the send result was.
           CoroutineLauncher.launch(CoroutineScopes.getBackgroundScope(),null, MmsSendAction(this,context,contentUri,threadId,address,filePath))
       } catch (e:java.lang.Exception){
           e.message
           e.printStackTrace()
       }

   }

   fun handleSuccess(
       context: Context,
       contentUri:Uri,
       threadId: Long,
       messageId:Long,
       prefix:String,
       sub_id:Int,
       logKey:String
   ) {
    // "t" only for a positive sub_id, so 0 or -1 give "f".
    val subKey=if(sub_id > 0) "t" else "f"
       val resultVal = ContentValues(1).apply {
           put(Telephony.BaseMmsColumns.MESSAGE_BOX,
               Telephony.Sms.MESSAGE_TYPE_SENT
           )
       }
       // Updates the row addressed by contentUri itself, with no selection, setting MESSAGE_BOX to
       // the sent type.
       SmsProviderHelper.update(
           context,
           context.contentResolver,
           contentUri,
           resultVal,
           null,
           null
       )
       // Maps the source to a short label prefix. An unknown or empty source falls back to "c_",
       // the same as "compose".
       var logKeyNew=when(logKey){
           "compose"->"c_"
           "quick_reply"->"qr_"
           "noti_reply"->"nr_"
           "msg_bubble"->"msg_b_"
           else-> "c_"
       }
       var logKeyKey="${logKey}_send_mms_s"
           var  networkCountryIso = getNetworkCountryIso2(context)
       networkCountryIso = networkCountryIso.ifEmpty { "no_c" }
           // Example: source "quick_reply", country "us", prefix "st_1" and sub_id 3 give event
           // "quick_reply_send_mms_s" with label "qr_s_us_st_1_t".
           logEventDefaults(logKeyKey,"send",logKeyNew+"s_"+networkCountryIso+"_"+prefix+"_"+subKey,false, 24)
       markSent.launchAddressUpdate(messageId,contentUri,"mms",EventDefaults.mmsSent)
   }

   fun handleFailure(
       context: Context,
       contentUri:Uri,
       resultCode: Int,
       threadId: Long,
       sub_id: Int,
       prefix: String,
       logKey: String
   ) {
      // Stays 0 if parseId fails, and that 0 is then what the failure request carries.
      var messageId=0L
       try {
           // Takes the trailing numeric segment of contentUri. A non-numeric segment throws
           // NumberFormatException, which the catch below does not cover, so it reaches
           // onReceive's catch.
           messageId=ContentUris.parseId(contentUri)

           // Mark as failed
           val values= ContentValues(1).apply { put(Telephony.BaseMmsColumns.MESSAGE_BOX, Telephony.Sms.MESSAGE_TYPE_FAILED) }
           // Selects the row by _ID in the general MMS table rather than writing through
           // contentUri.
           SmsProviderHelper.update(context,context.contentResolver,Telephony.Mms.CONTENT_URI, values,"${Telephony.Mms._ID} = ?", arrayOf(messageId.toString()))

           // Move MMS in PendingMessages to failed
           val pendingResultVal= ContentValues(1).apply {
               put(Telephony.MmsSms.PendingMessages.ERROR_TYPE, Telephony.MmsSms.ERR_TYPE_GENERIC_PERMANENT)
           }
           // If the MMS update above throws ProviderUpdateException, this pending-messages update
           // is skipped, but logging and markFailed below still run.
           SmsProviderHelper.update(context,context.contentResolver,Telephony.MmsSms.PendingMessages.CONTENT_URI, pendingResultVal,"${Telephony.MmsSms.PendingMessages.MSG_ID} = ?", arrayOf(messageId.toString()))
       } catch (e:ProviderUpdateException){
           e.printStackTrace()
       }
       var logKeyNew=when(logKey){
           "compose"->"c_"
           "quick_reply"->"qr_"
           "noti_reply"->"nr_"
           "msg_bubble"->"msg_b_"
           else->"c_"
       }
       var errorKey="${logKey}_send_mms_f_$resultCode"
           var signalLevel=getSignalStrengthLevel(context)
       var  networkCountryIso2 = getNetworkCountryIso2(context)
       networkCountryIso2 = networkCountryIso2.ifEmpty { "no_c" }
           // Example: source "compose", resultCode 4, signal level 2, country "in", prefix "sf"
           // and sub_id -1 give key "compose_send_mms_f_4" and label "c_f_4_2_in_sf_f".
           logEventDefaults(errorKey,"send",logKeyNew+"f_"+resultCode+"_"+signalLevel+"_"+networkCountryIso2+"_"+prefix+"_"+(if (sub_id>0) "t" else "f"),false, 24)
       // Passes the URI-derived id, the thread and the FAILED type so the helper can update its
       // own records.
       markFailed.updateMessageBox(PendingMessageRequest(messageId,Telephony.Sms.MESSAGE_TYPE_FAILED,threadId,contentUri,"mms",EventDefaults.mmsSendFailed))
   }
}
