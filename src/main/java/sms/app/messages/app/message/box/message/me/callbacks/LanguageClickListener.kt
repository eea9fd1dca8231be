/*
 * Routes clicks on the language screen to the activity's static handlers, choosing the handler by
 * kind.
 */
package sms.app.messages.app.message.box.message.me.callbacks

import android.view.View

import sms.app.messages.app.message.box.message.me.presenter.locale.activity.AppLanguageActivity

/** Clicks of the language screen. kind 0: search icon, 1: continue button, 2: toolbar back. */
class LanguageClickListener(private val activity: AppLanguageActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any kind other than 0 or 1 goes to the back action, not only kind 2.
        when (kind) {
            0 -> AppLanguageActivity.toggleSearch(activity)
            1 -> AppLanguageActivity.continueClick(activity)
            else -> AppLanguageActivity.onBackPressedAction(activity)
        }
    }
}
