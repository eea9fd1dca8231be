/*
 * Builds and shows AlertDialogs through one instance method, show(). The other instance methods
 * and the companion's static methods all forward to it with fewer or renamed arguments. The helper
 * keeps a reference to the most recently shown dialog so that dismissDialog() can close it later.
 */
package sms.app.messages.app.message.box.message.me.dialog

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Shows the app's plain message and confirm dialogs. An empty button label leaves that button
 * out; a null action only closes the dialog. Nothing is shown for a finishing activity.
 */
class AlertDialogHelper(@Suppress("UNUSED_PARAMETER") context: Context) {

    /**
     * Only the last dialog from show() is held. A second show() replaces the reference, so
     * dismissDialog() can no longer reach the first dialog.
     */
    private var dialog: AlertDialog? = null

    fun show(
        context: Context,
        title: String,
        desc: String,
        positiveText: String,
        negativeText: String = "",
        onPositive: Function0<Any?>? = null,
        onNegative: Function0<Any?>? = null,
        onDismiss: Function0<Any?>? = null,
    ) {
        // On this early return nothing is built, and dialog keeps its previous value.
        if (context is Activity && context.isFinishing) return
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(desc)
            .setPositiveButton(positiveText) { _, _ -> onPositive?.invoke() }
        // Only the negative button is optional; the positive button is always added, even with an
        // empty label.
        if (negativeText.isNotEmpty()) {
            builder.setNegativeButton(negativeText) { _, _ -> onNegative?.invoke() }
        }
        // onDismiss is hooked to cancel, not dismiss. It runs on back press or an outside touch,
        // but not when a button or dismissDialog() closes the dialog.
        if (onDismiss != null) {
            builder.setOnCancelListener { onDismiss.invoke() }
        }
        dialog = builder.show()
    }

    fun showDialog(
        context: Context,
        title: String,
        message: String,
        confirmButtonText: String,
        cancelButtonText: String = "",
        onConfirm: Function0<Any?>? = null,
        onCancel: Function0<Any?>? = null,
        onDismiss: Function0<Any?>? = null,
    ) = show(context, title, message, confirmButtonText, cancelButtonText, onConfirm, onCancel, onDismiss)

    /**
     * No onDismiss is passed, so cancelling this dialog runs no callback.
     */
    fun showConfirmDialog(
        context: Context,
        title: String,
        message: String,
        confirmButtonText: String,
        cancelButtonText: String,
        onConfirm: Function0<Any?>?,
        onCancel: Function0<Any?>? = null,
    ) = show(context, title, message, confirmButtonText, cancelButtonText, onConfirm, onCancel)

    fun showAlert(context: Context, title: String, message: String, postiveBtnName: String) =
        show(context, title, message, postiveBtnName)

    fun dismissDialog() {
        // takeIf skips dismiss() on a dialog that is no longer showing; the field is cleared
        // either way.
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }

    companion object {
        /** Java callers pass the helper first; the trailing flags are not read. */
        @JvmStatic
        @JvmOverloads
        fun show(
            helper: AlertDialogHelper,
            context: Context,
            title: String,
            message: String,
            positiveText: String,
            negativeText: String = "",
            onPositive: Function0<Any?>? = null,
            onNegative: Function0<Any?>? = null,
            onDismiss: Function0<Any?>? = null,
            flags: Int = 0,
        ) = helper.show(context, title, message, positiveText, negativeText, onPositive, onNegative, onDismiss)

        @JvmStatic
        fun showDialog(
            helper: AlertDialogHelper,
            context: Context,
            title: String,
            message: String,
            confirmButtonText: String,
            cancelButtonText: String,
            onConfirm: Function0<Any?>?,
            onCancel: Function0<Any?>?,
            onDismiss: Function0<Any?>?,
            flags: Int,
        ) = helper.show(context, title, message, confirmButtonText, cancelButtonText, onConfirm, onCancel, onDismiss)

        @JvmStatic
        fun showMessageDialog(helper: AlertDialogHelper, context: Context, title: String, message: String, okText: String) =
            helper.show(context, title, message, okText)
    }
}
