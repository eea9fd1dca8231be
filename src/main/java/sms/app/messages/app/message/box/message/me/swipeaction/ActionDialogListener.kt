package sms.app.messages.app.message.box.message.me.swipeaction

import android.view.View
import sms.app.messages.app.message.box.message.me.presenter.setting.swipe.SwipeSettingsActivity

/**
 * Takes the action chosen in the swipe action dialog: stores it under [key] ("swipeRight" or
 * "swipeLeft") and shows its label and icon on the right side when [isRight], else on the left.
 * [labels] are the dialog's entries, R.array.settings_swipe_actions.
 */
class ActionDialogListener(
    private val activity: SwipeSettingsActivity,
    private val key: String,
    private val isRight: Boolean,
    private val labels: Array<String>,
) : (Int) -> Unit {

    override fun invoke(action: Int) {
        activity.appPrefs.putInt(action, key)
        val binding = activity.binding
        val label = if (isRight) binding.rightLabel else binding.leftLabel
        label.text = if (action in labels.indices) labels[action] else activity.getActionLabel(action)
        val icon = if (isRight) binding.rightIcon else binding.leftIcon
        val resId = SwipeSettingsActivity.getActionIconRes(action)
        // An action without an icon hides the image, as on first display.
        icon.visibility = if (resId != 0) View.VISIBLE else View.GONE
        icon.setImageResource(resId)
    }
}
