/*
 * Packs several unrelated UI and messaging actions into a single zero-argument function object,
 * where kind picks the action and target and payload are cast to whatever that action expects.
 * Calling invoke sends kind 0 to reading an MMS part's bytes, kinds 1 and 7 to loading an MMS PDU,
 * and every other kind to runAction, which returns Unit. A target or payload that does not match
 * the kind fails with a ClassCastException when it is cast.
 */
package sms.app.messages.app.message.box.message.sending

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import android.widget.RemoteViews
import java.io.ByteArrayOutputStream
import kotlin.jvm.internal.Lambda
import sms.app.messages.app.message.box.message.base_module.model.BackupFile
import sms.app.messages.app.message.box.message.base_module.model.Message
import sms.app.messages.app.message.box.message.base_module.model.MmsPart
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.adapter.AdAdapter
import sms.app.messages.app.message.box.message.me.adapter.NativeAdViewHolder
import sms.app.messages.app.message.box.message.me.ads.AdsInitializer
import sms.app.messages.app.message.box.message.me.appsupport.logEvent
import sms.app.messages.app.message.box.message.me.ads3.loadBanner
import sms.app.messages.app.message.box.message.me.binding.BackupBinding
import sms.app.messages.app.message.box.message.me.adapter.ContactAdapter
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers
import java.util.concurrent.Future
import com.bumptech.glide.request.FutureTarget
import sms.app.messages.app.message.box.message.me.presenter.backup.activity.BackupActivity
import sms.app.messages.app.message.box.message.me.presenter.backup.service.RestoreBackupService
import sms.app.messages.app.message.box.message.me.presenter.conversationinfo.activity.ConversationInfoActivity
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity
import com.google.android.mms.pdu_alt.MultimediaMessagePdu
import com.google.android.mms.pdu_alt.PduPersister

/**
 * Several small actions sharing one class; [kind] selects which one runs.
 */
class ActionLambda(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Runs only for kinds other than 0, 1 and 7, because invoke handles those itself. Kind 2
     * cancels a restore, 3 starts a restore, 4 copies a number, 5 shows the exit banner, 6 hides a
     * native ad, and anything else sets a notification bitmap.
     */
    fun runAction() {
        when (kind) {
            2 -> {
                logEvent("restore_cancel", "click", "bckup_rest", false)
                val binding = target as BackupActivity
                val binding1 = BackupActivity.initialState
                binding.backupMessagesViewModel.stopRestore()
                val progressCancel = (payload as BackupBinding).progressCancel
                // The visibility is changed only when it differs, which avoids a needless view
                // update.
                if (progressCancel.visibility != View.GONE) {
                    progressCancel.visibility =
                        View.GONE
                }
            }

            3 -> {
                val reBackupService = RestoreBackupService.runState
                val context: Context = target as BackupActivity
                val path = (payload as BackupFile).path
                // The file path travels as an extra so the service knows which backup file to
                // restore.
                Intent(
                    context,
                    RestoreBackupService::class.java
                ).setAction("sms.app.messages.app.message.box.message.me.ACTION_START")
                    .putExtra(
                        "sms.app.messages.app.message.box.message.me.EXTRA_FILE_PATH",
                        path
                    ).also { context.startService(it) }
            }

            4 -> {
                logEvent("phone_number_copy", "click", "conver_info", false)
                val appCompatActivity = target as ConversationInfoActivity
                AppHelpers.copyToClipboard(appCompatActivity, payload as String)
                // Starting with Android 13 the system shows its own clipboard confirmation, so the
                // toast is limited to older versions.
                if (Build.VERSION.SDK_INT < 33) {
                    val string =
                        appCompatActivity.resources.getString(R.string.info_copied_address)
                    AppHelpers.showToast(appCompatActivity, string)
                }
            }

            5 -> {
                logEvent("show_f", "show", "exit_dialog", false)
                val shouldTriggerAd = FirebaseManager.DEF_INFO_DISPLAY
                AdsInitializer.initialize()
                val enableExitDialogAd =
                    FirebaseManager.getFirebaseConfigBoolean("enable_home_exit_dialog_ad")
                val appCompatActivity1 = target as HomeActivity
                val string2 =
                    appCompatActivity1.resources.getString(R.string.ADLIB_CONST_SQUARE_BANNER)
                loadBanner(
                    appCompatActivity1,
                    "exit",
                    string2,
                    bannerAdFrameLayout = payload as FrameLayout,
                    isAddHorizontally = true,
                    bannerAdFrom = "exit",
                    isParallel = true
                )
            }

            6 -> {
                // getIsAdShow returns a callback, and calling it with false tells the adapter that
                // the ad is no longer shown.
                AdAdapter.getIsAdShow(target as AdAdapter).invoke(false)
                val adsLay = (payload as NativeAdViewHolder).binding.adsLayout
                if (adsLay.visibility != View.GONE) adsLay.visibility = View.GONE
            }

            else -> {
                (target as RemoteViews).setImageViewBitmap(
                    R.id.photo,
                    ((payload as Future<*>) as FutureTarget<*>).get() as Bitmap
                )
            }
        }
    }

    /**
     * Both branches load the PDU at the message URI and cast it to MultimediaMessagePdu. Kind 1
     * takes the context from a MessageSender, and any other kind, reached only through kind 7,
     * takes it from a ContactAdapter.
     */
    fun loadPdu(): MultimediaMessagePdu {
        if (kind == 1) {
            val message: MessageSender =
                target as MessageSender
            val persister: PduPersister =
                PduPersister.getPduPersister(MessageSender.getContext(message))
            return persister.load((payload as Message).uri) as MultimediaMessagePdu
        } else {
            val contactAdapter = target as ContactAdapter
            return (PduPersister.getPduPersister(contactAdapter.context)
                .load((payload as Message).uri)) as MultimediaMessagePdu
        }
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val messageSender = target as MessageSender
                // Returns null if the resolver gives no stream. use closes the stream once the
                // copy is done.
                return (payload as MmsPart).uri.let {
                    MessageSender.getContext(messageSender).contentResolver.openInputStream(it)
                }?.use { input ->
                    val stream: ByteArrayOutputStream = ByteArrayOutputStream(
                        Math.max(
                            8 * 1024,
                            input.available()
                        )
                    )
                    input.copyTo(stream, bufferSize = 8192)
                    stream.toByteArray()
                }
            }

            1, 7 -> return this.loadPdu()
            else -> {
                runAction()
                return Unit
            }
        }
    }
}
