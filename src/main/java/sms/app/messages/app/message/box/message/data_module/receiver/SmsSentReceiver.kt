/*
 * Handles the result broadcast for an outgoing SMS. It reads the message id, thread id, message
 * URI and origin from the intent, works out a SIM-based prefix, then marks the message sent or
 * failed depending on the result code. Each path hands its work and a callable to an injected
 * handler. Exceptions from those handlers are printed, not rethrown. The set of processed ids
 * belongs to each receiver instance, and the callables reach it through the companion accessor.
 */
package sms.app.messages.app.message.box.message.data_module.receiver

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.net.toUri
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import sms.app.messages.app.message.box.message.me.appsupport.SimCardHelper
import sms.app.messages.app.message.box.message.me.appsupport.isSimReady
import sms.app.messages.app.message.box.message.me.messageactions.MessageActionHandler
import sms.app.messages.app.message.box.message.me.messageactions.MessageAddressAction
import sms.app.messages.app.message.box.message.me.messageactions.PendingMessageRequest
import sms.app.messages.app.message.box.message.me.receiver.SmsSentCallable
import sms.app.messages.app.message.box.message.me.receiver.SmsSentReceiverBase
import sms.app.messages.app.message.box.message.me.receiver.SmsSentRetryCallable
import sms.app.messages.app.message.box.message.me.strings.StringConcat

@AndroidEntryPoint
class SmsSentReceiver : SmsSentReceiverBase() {
    @Inject
    lateinit var markSent: MessageAddressAction

    @Inject
    lateinit var markFailed: MessageActionHandler

    @Inject
    lateinit var subscriptionManagerCompat: SimCardHelper

    /**
     * Each receiver instance has its own set. Nothing in this class adds to it, so it is filled
     * only through getProcessedIds.
     */
    private val processedIds = HashSet<Long>()

    override fun onReceive(
        context: Context?,
        intent: Intent?,
    ) {
        // This runs first because, with Hilt, the injected fields are set in the onReceive that
        // Hilt generates into the superclass chain, and the next lines read them.
        super.onReceive(
            context,
            intent,
        )

        // A null intent or a missing extra yields 0 for both ids, so the handlers below may
        // receive id 0.
        val messageId = intent?.getLongExtra("id", 0L) ?: 0L
        val threadId = intent?.getLongExtra("threadId", 0L) ?: 0L
        val uriString = intent?.getStringExtra("msg_uri")
        val messageFrom = intent?.getStringExtra("messageFrom") ?: "compose" // Default value

        val simCount = subscriptionManagerCompat.getActiveSubscriptions().size
        // With a ready SIM and two active subscriptions, this becomes
        // StringConcat.withPrefix("st_", 2). Otherwise it is the fixed "sf".
        val prefix = if (context!!.isSimReady()) StringConcat.withPrefix("st_", simCount) else "sf"

        // The sending framework sets this result code for the sent intent. Only RESULT_OK counts
        // as success, and every other code takes the failure branch.
        when (resultCode) {
            Activity.RESULT_OK -> {
                try {
                    markSent.launchAddressUpdate(
                        messageId,
                        uriString?.toUri(),
                        "sms",
                        SmsSentCallable(
                            this,
                            messageId,
                            messageFrom,
                            context,
                            prefix,
                        ),
                    )
                } catch (e: IllegalStateException) {
                    e.message
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                // The code is captured once, so the request and the retry callable carry the same
                // value.
                val resultCode = resultCode
                try {
                    markFailed.updateMessageBox(
                        PendingMessageRequest(
                            messageId,
                            resultCode,
                            threadId,
                            uriString?.toUri(),
                            "sms",
                            SmsSentRetryCallable(
                                this,
                                messageId,
                                messageFrom,
                                resultCode,
                                context,
                                prefix,
                            ),
                        ),
                    )
                } catch (e: IllegalStateException) {
                    e.message
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.message
                    e.printStackTrace()
                }
            }
        }
    }

    companion object {
        /** The thread ids this receiver has already handled, for its callables. */
        @JvmStatic
        fun getProcessedIds(receiver: SmsSentReceiver): HashSet<Long> = receiver.processedIds
    }
}
