package sms.app.messages.app.message.box.message.data_module.receiver

import android.content.Context
import android.content.Intent
import android.os.Build
import javax.inject.Inject
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.receiver.CopyOtpReceiverBase
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository

/**
 * Copies the one-time code the app stored for the thread ("threadId" extra) to the clipboard, as
 * the home row's OTP label copies it. No part of the app sends to it (see the README).
 */
class CopyOtpReceiver : CopyOtpReceiverBase() {
    @Inject
    lateinit var conversationRepository: ConversationRepository

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val code = conversationRepository.getConversation(intent.getLongExtra("threadId", 0L))?.otpCode
        if (code.isNullOrEmpty()) return
        AppHelpers.copyToClipboard(context, code)
        // Newer Android versions show their own confirmation for clipboard copies.
        if (Build.VERSION.SDK_INT < 33) AppHelpers.showToast(context, context.getString(R.string.toast_otp_copied))
    }
}
