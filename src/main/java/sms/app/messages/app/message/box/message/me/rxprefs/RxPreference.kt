package sms.app.messages.app.message.box.message.me.rxprefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The settings of older releases, kept in the default preference file
 * (<package>_preferences.xml), under the keys those releases used. The splash reads each one
 * that is still there ([Store.checkKeyAvailable]), copies it into the app preferences and
 * [Preference.reset]s it.
 */
class RxPreference(context: Context) {

    private val prefs: SharedPreferences = 
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    val rxPrefs = Store(prefs)

    val drop = boolean("drop", false)
    val systemFont = boolean("systemFont", false)
    val textSize = int("textSize", 1)
    val autoColor = boolean("autoColor", true)
    val notificationPreviews = int("notification_previews", 0)
    val notificationWake = boolean("wake", false)
    val notificationAction1 = int("notifAction1", 1)
    val notificationAction2 = int("notifAction2", 0)
    val notificationAction3 = int("notifAction3", 2)
    val swipeRight = int("swipeRight", 1)
    val swipeLeft = int("swipeLeft", 1)
    val delivery = boolean("delivery", false)
    val signature = string("signature", "")
    val autoDelete = int("autoDelete", 0)
    val mmsSize = int("mmsSize", -1)
    val downloadUri = string("downloadUri", "")
    val sendDelay = int("sendDelay", 0)
    val reply = boolean("reply", false)
    val replyTapDismiss = boolean("replyTapDismiss", true)
    val nightMode = int("nightMode", 0)

    // The night-mode setting, which the theme migration reads on its own.
    fun preference() = nightMode

    private fun boolean(key: String, default: Boolean) = Preference(prefs, key) { getBoolean(key, default) }

    private fun int(key: String, default: Int) = Preference(prefs, key) { getInt(key, default) }

    private fun string(key: String, default: String) = Preference(prefs, key) { getString(key, default) ?: default }

    class Store(private val prefs: SharedPreferences) {
        fun checkKeyAvailable(key: String): Boolean = prefs.contains(key)
    }

    /** One stored value: [get] reads it (or its default), [reset] removes it from the file. */
    class Preference<T>(
        private val prefs: SharedPreferences,
        val key: String,
        private val read: SharedPreferences.() -> T
    ) {
        fun get(): T = prefs.read()

        fun value(): T = get()

        fun reset() {
            prefs.edit().remove(key).apply()
        }
    }
}
