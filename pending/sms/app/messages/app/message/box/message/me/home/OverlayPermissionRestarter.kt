package sms.app.messages.app.message.box.message.me.home

import android.content.Intent
import android.os.Build
import android.provider.Settings
import sms.app.messages.app.message.box.message.me.base.Suspensions
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import sms.app.messages.app.message.box.message.me.intrinsics.SuspendMarker
import sms.app.messages.app.message.box.message.me.lambda.SuspendLambdaBase
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity
import sms.app.messages.app.message.box.message.me.result.ResultChecks

// Coroutine body that waits until HomeActivity may draw overlays, stores the
// quick-reply setting and brings the activity back to the front.
class OverlayPermissionRestarterKt(
    @JvmField val activity: HomeActivity,
    continuation: Continuation?
) : SuspendLambdaBase(2, continuation), (Any?, Any?) -> Any? {

    /**
     * Holds 0 before the first run and 1 after a suspension; any other value is rejected when the
     * body is resumed.
     */
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation?): Continuation {
        return OverlayPermissionRestarterKt(activity, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The scope argument is only cast, never used; a wrong type throws ClassCastException
        // before the body runs.
        return (create(p1 as CoroutineScope, p2 as Continuation) as OverlayPermissionRestarterKt).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val state = label
        if (state != 0 && state != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        ResultChecks.throwIfFailure(result)
        var home: HomeActivity
        // Suspend repeatedly until the overlay permission has been granted.
        while (true) {
            home = activity
            if (Settings.canDrawOverlays(home)) {
                break
            }
            label = 1
            // When yieldNow reports a suspension, the marker is returned, and the resume runs this
            // body again from the top, so the permission is checked afresh each round.
            if (Suspensions.yieldNow(this) === suspended) {
                return suspended
            }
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
        return Unit
    }
}
