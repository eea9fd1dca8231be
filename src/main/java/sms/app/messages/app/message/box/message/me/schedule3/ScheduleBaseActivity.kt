package sms.app.messages.app.message.box.message.me.schedule3

import androidx.appcompat.widget.Toolbar
import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity

/**
 * Base of the scheduled-messages screen: the app's activity base plus the toolbar set-up the
 * screen does in onCreate (its own Toolbar as the action bar, with the "up" arrow).
 */
abstract class ScheduleBaseActivity : MessageBaseActivity() {
    private var injected = false

    /** Injects the schedule screen's own fields (the base injection covers only the preferences). */
    override fun injectMembers() {
        if (!injected) {
            injected = true
            (generatedComponent() as sms.app.messages.app.message.box.message.di.servicecomponent.ActivityInjector)
                .injectScheduleActivity(this as sms.app.messages.app.message.box.message.me.presenter.schedule.activity.ScheduleActivity)
        }
    }

    fun setupToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
    }

    fun setHomeAsUpEnabled(enabled: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
    }
}
