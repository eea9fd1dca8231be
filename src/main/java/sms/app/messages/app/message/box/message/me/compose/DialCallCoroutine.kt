/*
 * Starts a phone call from the compose screen, but only while the app is the default SMS app.
 * Otherwise it requests that role and dials nothing. The call permission decides between calling
 * at once and opening the dialer with the number filled in.
 */
package sms.app.messages.app.message.box.message.me.compose

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import com.selrabex.common.utilities.ads.AdModuleController
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.adlist.callback.requestDefaultSmsRole
import sms.app.messages.app.message.box.message.me.extensions.startActivitySafely
import sms.app.messages.app.message.box.message.me.permission.AndroidPermissionChecker
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity

fun ComposeActivity.dialCall(phone: String?) {
    if(!AndroidPermissionChecker(this).isDefaultSmsApp()) {
        requestDefaultSmsRole(this)
    } else {
        val action = if(AndroidPermissionChecker(this).hasCallPhonePermission()) {
            Intent.ACTION_CALL
        } else {
            Intent.ACTION_DIAL
        }
        startActivitySafely(Intent(action, Uri.parse("tel:$phone")))

        if (UiPreferences(this).isAdsFree().not()) {
            val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
            // Only a network the system has validated counts. With no active network the
            // capabilities are null, so the ad controller is left alone.
            if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true) {
                AdModuleController.with().setPreventOpenAdForSystemDialogAndShare()
            }
        }
    }
}
