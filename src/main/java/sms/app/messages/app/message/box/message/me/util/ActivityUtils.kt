/*
 * Gives the helpers for the SMS role, permissions and contacts one object to be called through;
 * each method only forwards its arguments and adds no logic of its own.
 */
package sms.app.messages.app.message.box.message.me.util

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import sms.app.messages.app.message.box.message.adlist.callback.editContact
import sms.app.messages.app.message.box.message.adlist.callback.hasAllPermissions
import sms.app.messages.app.message.box.message.adlist.callback.insertContact
import sms.app.messages.app.message.box.message.me.helper.requestDefaultSmsApp
import sms.app.messages.app.message.box.message.me.helper.requestPermissions

/** The activity helpers the bubble screen calls by object name. */
object ActivityUtils {

    fun requestDefaultSms(activity: Activity, defaultAppLauncher: ActivityResultLauncher<Intent>) =
        requestDefaultSmsApp(activity, defaultAppLauncher)

    fun hasAllPermissions(activity: Activity, list: List<String>): Boolean = activity.hasAllPermissions(list)

    /**
     * The explicit receiver picks the imported extension; Activity's own requestPermissions takes
     * an array and a request code.
     */
    fun requestPermissions(activity: Activity, list: List<String>) = activity.requestPermissions(list)

    /**
     * The fully qualified name is needed: an unqualified pickContact would resolve to this
     * object's own member and call itself forever.
     */
    fun pickContact(activity: Activity, attachContactRequest: ActivityResultLauncher<Intent>) =
        sms.app.messages.app.message.box.message.adlist.callback.pickContact(activity, attachContactRequest)

    fun editContact(activity: Activity, lookupKey: String?) = activity.editContact(lookupKey)

    fun insertContact(activity: Activity, address: String) = activity.insertContact(address)
}
