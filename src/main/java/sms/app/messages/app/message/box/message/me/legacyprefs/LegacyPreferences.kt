package sms.app.messages.app.message.box.message.me.legacyprefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The preference file of older releases, "Prefs" (shared_prefs/Prefs.xml), which the splash
 * copies into the app preferences once. [start] opens it; until then [sharedPreferences] is unset
 * and reading it throws.
 */
class LegacyPreferences(private val context: Context) {

    fun start() {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    companion object {
        const val PREFS_NAME = "Prefs"

        lateinit var sharedPreferences: SharedPreferences
    }
}
