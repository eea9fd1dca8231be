package sms.app.messages.app.message.box.message.me.dialogs

import android.content.DialogInterface
import sms.app.messages.app.message.box.message.me.presenter.permissionguide.GuideActivity

/**
 * Dismiss listener of the guide dialogs: the guide screen exists only to host its dialog, so
 * closing the default SMS guide (kind 0) or the overlay and alarm guides (kind 1) ends it.
 */
class DismissListener(private val activity: GuideActivity, @Suppress("unused") private val kind: Int) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        activity.finish()
    }
}
