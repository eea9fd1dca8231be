package sms.app.messages.app.message.box.message.me.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's own settings, in the private preference file "MessageAppPref". Int setters take the
 * value first and the key second, as the callers write them.
 */
open class AppPreference(context: Context) {

    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getPrefs(): AppPreference = this

    val prefs: SharedPreferences get() = sharedPreferences

    @JvmOverloads
    fun getBoolean(key: String, defValue: Boolean = false): Boolean =
        sharedPreferences.getBoolean(key, defValue)

    fun isEnabled(key: String): Boolean = getBoolean(key)

    fun saveBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    fun putBoolean(key: String, value: Boolean) = saveBoolean(key, value)

    @JvmOverloads
    fun getString(key: String, defValue: String = ""): String =
        sharedPreferences.getString(key, defValue) ?: defValue

    fun saveString(key: String, value: String?) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    fun putString(key: String, value: String?) = saveString(key, value)

    // Null while the user has not picked an app language.
    fun getCountryCode(): String? = sharedPreferences.getString("localeCountryCode", null)

    fun getInt(key: String): Int = sharedPreferences.getInt(key, 0)

    fun getInt(defValue: Int, key: String): Int = sharedPreferences.getInt(key, defValue)

    fun getIntOr(defValue: Int, key: String): Int = getInt(defValue, key)

    fun readInt(key: String): Int = getInt(key)

    fun saveInt(value: Int, key: String) {
        sharedPreferences.edit().putInt(key, value).apply()
    }

    fun setInt(value: Int, key: String) = saveInt(value, key)

    fun putInt(value: Int, key: String) = saveInt(value, key)

    /** A colour kept as an int, such as the tint of the selected SIM. */
    fun saveColor(value: Int, key: String) = saveInt(value, key)

    /** The stored colour, or 1 (no colour stored; the compose screen then uses its default tint). */
    fun getColorInt(key: String): Int = sharedPreferences.getInt(key, 1)

    fun saveLong(value: Long, key: String) {
        sharedPreferences.edit().putLong(key, value).apply()
    }

    fun getLong(key: String): Long = sharedPreferences.getLong(key, 0L)

    fun containsKey(key: String): Boolean = sharedPreferences.contains(key)

    /**
     * Notification previews of a conversation: thread 0 reads the shared "notification_previews";
     * another thread reads "notification_previews_<threadId>", falling back to the shared value.
     */
    fun getNotificationPreviews(threadId: Long): Int {
        val shared = getInt(0, "notification_previews")
        return if (threadId == 0L) shared else getInt(shared, "notification_previews_$threadId")
    }

    /** Whether a notification wakes the screen, per thread as for previews, under "wake". */
    fun isWakeScreenEnabled(threadId: Long): Boolean {
        val shared = getBoolean("wake", false)
        return if (threadId == 0L) shared else getBoolean("wake_$threadId", shared)
    }

    fun setWakeScreenEnabled(threadId: Long, enabled: Boolean) =
        putBoolean(if (threadId == 0L) "wake" else "wake_$threadId", enabled)

    fun contains(key: String): Boolean = containsKey(key)

    fun allKeys(): Set<String> = sharedPreferences.all.keys

    companion object {
        const val PREFS_NAME = "MessageAppPref"
    }
}
