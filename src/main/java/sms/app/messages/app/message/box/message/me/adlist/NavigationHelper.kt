package sms.app.messages.app.message.box.message.me.adlist

import android.app.Activity

/**
 * Back-press helper: tells whether finishing a screen leaves another screen of the app behind it.
 */
object NavigationHelper {

    /** False when the activity is the root of its task, so finishing it would leave nothing. */
    @JvmStatic
    fun hasPreviousScreen(activity: Activity): Boolean = !activity.isTaskRoot
}
