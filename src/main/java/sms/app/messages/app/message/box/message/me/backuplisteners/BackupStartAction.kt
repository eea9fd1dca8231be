/*
 * Gates a backup request from the backup screen. A null or empty item list logs a failure event
 * and shows a "no messages" dialog. Otherwise the app must be the default SMS app and hold storage
 * permission. When a check fails, the matching request is started and the method returns, so the
 * copy step runs only after every check passes. As a coroutine block, invoke calls run directly
 * and never suspends.
 */
package sms.app.messages.app.message.box.message.me.backuplisteners

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.selrabex.common.utilities.ads.AdModuleController
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.appsupport.logEvent
import sms.app.messages.app.message.box.message.adlist.callback.PermissionRequester
import sms.app.messages.app.message.box.message.me.dialog.AlertDialogHelper
import sms.app.messages.app.message.box.message.me.permission.AndroidPermissionChecker
import sms.app.messages.app.message.box.message.me.presenter.backup.activity.BackupActivity

/** Launched on the main scope by LoadBackupsCoroutine (Java passes a null completion); it runs [run]. */
class BackupStartAction(private val items: List<*>?, private val activity: BackupActivity) :
    (CoroutineScope, Continuation<Unit>) -> Any? {

    /**
     * The completion argument is accepted only to match the three-argument call form and is then
     * dropped.
     */
    constructor(items: List<*>?, activity: BackupActivity, completion: Continuation<*>?) : this(items, activity)

    /**
     * Returns Unit at once because run does all its work synchronously on the calling thread.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        run()
        return Unit
    }

    fun run() {
        val result = items
        if (result == null || result.isEmpty()) {
            logEvent("backup_fail","click","bckup_rest", false)
            AlertDialogHelper(activity).show(
                activity,
                title = activity.resources.getString(R.string.backup_title),
                desc = activity.resources.getString(R.string.no_messages),
                positiveText = activity.resources.getString(R.string.ok),
                negativeText = ""
            )
            return
        }
        // The cast assumes permissionManager is an AndroidPermissionChecker; any other
        // implementation throws ClassCastException here.
        if (!(activity.permissionManager as AndroidPermissionChecker).isDefaultSmsApp()) {
            // Stops here; nothing in this method restarts the backup after the default-SMS request
            // returns.
            activity.requestDefaultSmsForResult()
            return
        }

        if (!(activity.permissionManager as AndroidPermissionChecker).hasStoragePermission()) {

            // Kept on the activity so the requester outlives this call and can be reached through
            // managePermissions.
            activity.managePermissions = PermissionRequester(activity, activity.list, 0)

            // The connectivity check and the open-ad suppression are skipped entirely for ads-free
            // users.
            if(!UiPreferences(activity).isAdsFree()) {
                var cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = cm.activeNetwork
                val networkCapabilities = cm.getNetworkCapabilities(network)
                // No active network gives null capabilities, which counts as not validated.
                val hasValidatedInternet =
                    networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false

                // Keep the open ad from showing over the system permission dialog
                if (hasValidatedInternet) {
                    AdModuleController.with().setPreventOpenAdForSystemDialogAndShare()
                }
            }
            activity.managePermissions?.showPermissionDialog(true)
            return
        }

        // Reached only when items is non-empty, the app is the default SMS app and storage
        // permission is granted.
        logEvent("backup","click","bckup_rest", false)

        activity.backupMessagesViewModel.copyMessages()

    }
}
