package sms.app.messages.app.message.box.message.me.clicks

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.prefs.AppPreference

/**
 * Single-choice settings dialog listing [adapter]'s rows. OK hands the chosen row's action id to
 * [listener]; Cancel closes without a choice. Callers fill the adapter (loadMenuItems) before show.
 */
class ActionDialog(
    context: Context,
    dialogAdapter: MenuAdapter,
    prefs: AppPreference,
    private val listener: (Int) -> Unit
) : AlertDialog(context) {

    val adapter: MenuAdapter = dialogAdapter

    init {
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        setView(list)
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok)) { _, _ ->
            // No row chosen (or a stored value not in the list): nothing is handed on.
            if (adapter.actionId >= 0) listener(adapter.actionId)
        }
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel)) { _, _ -> }
        setOnShowListener(DialogShowListener(this, 0))
    }

    /** The delayed-sending list: each row shows its delay as description. */
    fun prepare() {
        adapter.setFromDelaySending(true)
    }

    /**
     * Shows the dialog titled [title] with row [selected] marked. [fromActions] marks the
     * notification-actions list, whose "call" row asks for the overlay permission first.
     */
    fun show(activity: Activity, title: String, selected: Int, fromActions: Boolean) {
        if (activity.isFinishing) return
        setTitle(title)
        adapter.setFromActions(fromActions)
        adapter.setSelectedItem(selected)
        adapter.notifyDataSetChanged()
        show()
    }

    companion object {
        /** Tints the buttons with the app theme colour once shown. */
        @JvmStatic
        fun onShown(dialog: ActionDialog) {
            val color = ContextCompat.getColor(dialog.context, R.color.color_app_theme)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(color)
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(color)
        }
    }
}
