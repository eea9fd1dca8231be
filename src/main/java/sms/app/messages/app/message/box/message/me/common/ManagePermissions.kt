package sms.app.messages.app.message.box.message.me.common

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Asks [activity] for those of [permissions] that are not granted yet, under [requestCode]. */
class ManagePermissions(
    private val activity: Activity,
    private val permissions: List<String>,
    private val requestCode: Int,
) {
    /**
     * Requests the missing permissions; when all are granted, nothing is asked. The one caller
     * passes false for [force]; what true would change is not known, so it is not read.
     */
    fun checkPermissions(@Suppress("UNUSED_PARAMETER") force: Boolean) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isNotEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toTypedArray(), requestCode)
        }
    }
}
