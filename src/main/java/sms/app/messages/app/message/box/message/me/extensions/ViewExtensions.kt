/*
 * Visibility, tint, keyboard and launch helpers for views. Each visibility helper that takes a
 * flag ends in View.setVisible, which maps true to VISIBLE and false to the given hidden state,
 * GONE by default.
 */
package sms.app.messages.app.message.box.message.me.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The view helpers that settings rows call by object name. */
object ViewExtensions {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean, invisible: Int = View.GONE) = view.setVisible(visible, invisible)

    @JvmStatic
    fun setTint(imageView: ImageView, color: Int) {
        imageView.imageTintList = ColorStateList.valueOf(color)
    }
}

fun View.visiable() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.beVisibleIf(visible: Boolean) = setVisible(visible)

/** Shows the view when [visible], else gives it [invisible] (View.GONE or View.INVISIBLE). */
fun View.setVisible(visible: Boolean, invisible: Int = View.GONE) {
    visibility = if (visible) View.VISIBLE else invisible
}

fun View.setVisibleOrGone(visible: Boolean, invisible: Int = View.GONE) = setVisible(visible, invisible)

fun View.setViewVisibility(visible: Boolean, invisible: Int = View.GONE) = setVisible(visible, invisible)

fun setVisibility(view: View, visible: Boolean, invisible: Int = View.GONE) = view.setVisible(visible, invisible)

fun applyVisibility(view: View, visible: Boolean, invisible: Int) = view.setVisible(visible, invisible)

fun View.setBackgroundTint(color: Int) {
    backgroundTintList = ColorStateList.valueOf(color)
}

fun TextView.applyColorResource(colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

/**
 * Focus comes first so that this view is the input method's target when showSoftInput runs.
 */
fun View.showKeyboard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, 0)
}

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}

fun View.dismissKeyboard() = hideKeyboard()

/** Focuses the field with the cursor after its text and opens the keyboard. */
fun EditText.focusInput() {
    // Puts the cursor after the last character, e.g. index 5 for "hello", before the keyboard
    // opens.
    setSelection(text.length)
    showKeyboard()
}

/** Starts the activity; when no app handles the intent, nothing happens. */
fun Context.startActivitySafely(intent: Intent) {
    // Only ActivityNotFoundException is swallowed; any other exception from startActivity still
    // propagates.
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
    }
}

/**
 * Launches block in scope with the scope's default context and start mode; the returned Job lets
 * the caller cancel it.
 */
fun launchTask(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)
