package sms.app.messages.app.message.box.message.me.logging

import android.app.Activity
import android.util.Log

/**
 * The app's debug log. Messages without a tag go out under "MessageAppLog".
 */
object Logger2 {
    private const val TAG = "MessageAppLog"

    /** Logs which screen is being created. */
    @JvmStatic
    fun attach(activity: Activity) {
        Log.d(TAG, "onCreate: " + activity.javaClass.simpleName)
    }

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun logTagged(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun d(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }
}
