package sms.app.messages.app.message.box.message.me.contact.search

import android.content.Context
import android.text.InputType
import android.view.inputmethod.InputMethodManager
import sms.app.messages.app.message.box.message.me.extensions.hideKeyboard
import sms.app.messages.app.message.box.message.me.presenter.contact.activity.ContactActivity

/**
 * Runnable acting on the contact screen's search field. Code 0 focuses it with a numeric keyboard,
 * and any other code switches it back to text input and hides the keyboard.
 */
class ContactSearchFocusRunnable(val activity: ContactActivity, val code: Int) : Runnable {

    override fun run() {
        when (code) {
            0 -> {
                val binding = activity.binding
                binding.search.run {
                    // Focus the search field and open a numeric keyboard
                    requestFocus()
                    // This is set before showSoftInput so the keyboard opens in numeric mode
                    // instead of switching after it appears.
                    inputType = InputType.TYPE_CLASS_NUMBER

                    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                }
            }
            else -> {
                val binding = activity.binding
                binding.search.run {
                    inputType = InputType.TYPE_CLASS_TEXT
                    hideKeyboard()
                }
            }
        }
    }
}
