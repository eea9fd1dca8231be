// Kinds of ActionRunnable that copy Firebase Cloud Messaging and Material (TextInputLayout) internals (they read members the real library keeps private or that no served package has); kept out of the build, see the README.
package sms.app.messages.app.message.box.message.me.runnables

import android.util.Log
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.FirebaseMessaging
import sms.app.messages.app.message.box.message.me.messaging.IntentServiceTask
import sms.app.messages.app.message.box.message.me.messaging.MessageHandler
import sms.app.messages.app.message.box.message.me.callbacks.DialogCallback
import sms.app.messages.app.message.box.message.me.emoji.EmojiHelper

/**
 * The library-copy kinds of [ActionRunnable]: same fields and constructor, opcode picks the branch.
 */
class ActionRunnableLibraryKinds(
    val target: Any,
    val opcode: Int
) : Runnable {

    override fun run() {
        when (opcode) {
            2 -> (target as TextInputLayout).editText?.requestLayout()

            4 -> (target as FirebaseMessaging).setAutoInitEnabled(false)

            5 -> MessageHandler.handleIntent(target as MessageHandler)

            6 -> {
                val task = target as IntentServiceTask
                // Logs a warning before finishing the task that overran its time.
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + task.intent.action + " finishing."
                )
                task.finish()
            }

            // Moved from ActionRunnable: no ListLoader, SyncTask, DialogCallback or EmojiHelper stands and nothing builds kinds 0, 1, 3, 11.
            0 -> (target as ListLoader).setRefreshing(true)

            1 -> SyncTask.execute(target as SyncTask)

            3 -> DialogCallback.onDismiss(target as DialogCallback)

            11 -> EmojiHelper.attachEmojis(target as EmojiHelper)
        }
    }
}
