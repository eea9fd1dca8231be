package sms.app.messages.app.message.box.message.me.utils

import android.content.Context
import android.preference.PreferenceManager

/**
 * Helpers of the paywall's special offers: null-safe equality and checks, and each offer's deadline
 * (milliseconds, 0 while unset) kept in the app's default preferences under its key.
 */
object AppUtils {

    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second

    @JvmStatic
    fun checkNotNull(value: Any?) {
        if (value == null) throw NullPointerException()
    }

    @JvmStatic
    fun getLongData(context: Context, key: String): Long =
        PreferenceManager.getDefaultSharedPreferences(context).getLong(key, 0L)

    @JvmStatic
    fun putLongData(value: Long, context: Context, key: String) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, value).apply()
    }
}
