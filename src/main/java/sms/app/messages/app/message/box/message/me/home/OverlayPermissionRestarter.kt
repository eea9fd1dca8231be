package sms.app.messages.app.message.box.message.me.home

import android.content.Intent
import android.os.Build
import android.provider.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.yield
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity

// Coroutine body that waits until HomeActivity may draw overlays, stores the
// quick-reply setting and brings the activity back to the front.
fun OverlayPermissionRestarterKt(
    activity: HomeActivity
): suspend CoroutineScope.() -> Unit = {
        var home: HomeActivity
        // Suspend repeatedly until the overlay permission has been granted.
        while (true) {
            home = activity
            if (Settings.canDrawOverlays(home)) {
                break
            }
            // After each suspension the permission is checked afresh.
            yield()
        }
        try {
            if (Settings.canDrawOverlays(home)) {
                home.getSettingsStore().putBoolean("notification_quick_reply", true)
            } else {
                home.getSettingsStore().putBoolean("notification_quick_reply", false)
            }
            val intent = Intent(home, home.javaClass)
            // CLEAR_TOP | REORDER_TO_FRONT | CLEAR_TASK
            intent.setFlags(67272704)
            // Above API 29 the activity is started plainly; at 29 and below startActivityIfNeeded
            // is used with request code 0.
            if (Build.VERSION.SDK_INT > 29) {
                home.startActivity(intent)
            } else {
                home.startActivityIfNeeded(intent, 0)
            }
        } catch (e: Exception) {
        }
}
