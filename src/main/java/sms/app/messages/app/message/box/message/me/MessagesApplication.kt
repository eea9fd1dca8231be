/*
 * Application entry point that starts a startup coroutine on a background scope when the process
 * is created. It also owns the SMS delivery receiver, which is registered through the companion
 * setter and unregistered on termination.
 */
package sms.app.messages.app.message.box.message.me

import android.content.IntentFilter
import android.provider.Telephony
import androidx.core.content.ContextCompat
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import sms.app.messages.app.message.box.message.data_module.receiver.SmsBroadcastReceiver
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.me.prefs.AppPreference
import sms.app.messages.app.message.box.message.di.servicecomponent.StartupCoroutine

@HiltAndroidApp
class MessagesApplication : Hilt_MessagesApplication() {
    @Inject
    lateinit var appPrefs: AppPreference

    private lateinit var smsBroadcastReceiver: SmsBroadcastReceiver

    companion object {
        @JvmStatic
        fun setSmsBroadcastReceiver(app: MessagesApplication, receiver: SmsBroadcastReceiver) {
            app.smsBroadcastReceiver = receiver
            // Registers for SMS_DELIVER_ACTION as an exported receiver, since that broadcast comes
            // from the system telephony stack rather than from this app.
            ContextCompat.registerReceiver(app, receiver, IntentFilter(Telephony.Sms.Intents.SMS_DELIVER_ACTION), ContextCompat.RECEIVER_EXPORTED)
        }
    }

    override fun onCreate() {
        super.onCreate()

        CoroutineLauncher.launch(
            scope = CoroutineScopes.backgroundScope(),
            coroutine = StartupCoroutine(this, null),
        )
    }

    override fun onTerminate() {
        // Unregisters the receiver that setSmsBroadcastReceiver stored and registered.
        unregisterReceiver(smsBroadcastReceiver)
        super.onTerminate()
    }
}
