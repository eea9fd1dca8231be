/*
 * Provides, through getAutoDeleteCount, a total of message counts over a time window ending now.
 * It hands the window to a LoadSettingsRangeSuspend block run on the IO dispatcher, which collects
 * MessageAutoDelete items into an AdHolder, and the method then sums their counts.
 */
package sms.app.messages.app.message.box.message.me.presenter.setting.viewmodel

import androidx.lifecycle.ViewModel
import java.util.concurrent.TimeUnit
import sms.app.messages.app.message.box.message.base_module.model.MessageAutoDelete
import sms.app.messages.app.message.box.message.me.setting.LoadSettingsRangeSuspend
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.me.coroutines.CoroutineDispatchers
import sms.app.messages.app.message.box.message.me.holder.AdHolder
import sms.app.messages.app.message.box.message.me.messages.MessagesRepository

class SettingViewModel(private val messagesRepository: MessagesRepository) : ViewModel() {

    /**
     * The window is days converted to milliseconds, so 30 days becomes 2,592,000,000 ms. The fold
     * reads holder.items after runInContext returns, so it depends on the loader having filled
     * them by then. An empty list gives 0.
     */
    public suspend fun getAutoDeleteCount(days: Int): Int {
        val currentTimeMillis: Long = System.currentTimeMillis()
        val millis: Long = TimeUnit.DAYS.toMillis(days.toLong())
        val holder: AdHolder = AdHolder()
        val io = CoroutineDispatchers.io()
        CoroutineLauncher.runInContext(
            io,
            LoadSettingsRangeSuspend(
            holder, this, currentTimeMillis, millis, null
        ))
        return (holder.items as Iterable<MessageAutoDelete>).fold(0, { acc, messageAutoDelete ->
            acc + messageAutoDelete.count
        })
    }

    companion object {
        /**
         * Hands the private repository to code outside the class.
         */
        @JvmStatic
        public fun getMessagesRepository(settingviewmodel: SettingViewModel): MessagesRepository {
            return settingviewmodel.messagesRepository
        }
    }
}
