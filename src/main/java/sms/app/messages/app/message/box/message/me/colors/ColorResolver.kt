package sms.app.messages.app.message.box.message.me.colors

import android.content.Context

/**
 * Reads a style value of the rate and exit dialogs from the "ExitDialog" preferences, where
 * ExitDialogPrefs writes them: a color for "rateUsSubmitBtnBgColor", a drawable resource id for
 * "ratingBarSelected" and "ratingBarUnSelected". An unset key reads as 0.
 */
object ColorResolver {

    @JvmStatic
    fun resolve(context: Context, key: String): Int =
        context.getSharedPreferences("ExitDialog", Context.MODE_PRIVATE).getInt(key, 0)
}
