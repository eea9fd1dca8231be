/*
 * Shows one permission guide dialog picked by the integer extra "guide_type", over the
 * activity_guide layout. Value 1 shows a DefaultSmsAnimeDialog whose callback finishes the
 * activity. Values 2 and 3 switch the window to fullscreen, show a cancelable overlay or
 * exact-alarm guide dialog, and post a delayed runnable for 6000 ms. While the activity lives,
 * open ads may be suppressed; onDestroy undoes that and dismisses whichever dialogs were created.
 * The companion getters give other classes read access to the private dialog fields.
 */
package sms.app.messages.app.message.box.message.me.presenter.permissionguide

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import com.selrabex.common.utilities.ads.AdModuleController
import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.dialogs.DefaultSmsAnimeDialog
import sms.app.messages.app.message.box.message.me.dialogs.DismissListener
import sms.app.messages.app.message.box.message.me.dialogs.OverlayGuideDialog
import sms.app.messages.app.message.box.message.me.dialogs.ScheduleAlarmGuideDialog
import sms.app.messages.app.message.box.message.me.tasks.DelayedActivityRunnable

class GuideActivity : MessageBaseActivity() {

    companion object {
        /**
         * Returns null unless onCreate ran the guide_type 2 branch, the only place this field is
         * assigned.
         */
        @JvmStatic
        fun getGuideAnimeDialog(guideActivity: GuideActivity): OverlayGuideDialog? {
            return guideActivity.guideAnimeDialog
        }

        /**
         * Returns null unless onCreate ran the guide_type 3 branch, the only place this field is
         * assigned.
         */
        @JvmStatic
        fun getScheduleAlarmPermDialog(guideActivity: GuideActivity): ScheduleAlarmGuideDialog? {
            return guideActivity.scheduleAlarmPermDialog
        }
    }

    private var guideAnimeDialog: OverlayGuideDialog? = null
    private var defaultSmsAnimeDialog: DefaultSmsAnimeDialog? = null
    private var scheduleAlarmPermDialog: ScheduleAlarmGuideDialog? = null
    /**
     * Records whether onCreate turned open ads off, so onDestroy re-enables them only in that
     * case.
     */
    private var openAdDisabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide)

        // Open ads are turned off only when ads are enabled and the active network is validated.
        // onDestroy turns them back on whenever they were turned off here.
        if (UiPreferences(this).isAdsFree().not()) {
            val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
            ) {
                AdModuleController.with().setCanShowOpenAd(false)
                openAdDisabled = true
            }
        }

        // A missing extra reads as 0, which matches no branch, so no dialog is shown and the
        // activity stays open on its layout.
        when (intent.getIntExtra("guide_type", 0)) {
            1 -> {
                // The callback passed to the dialog finishes this activity, so completing the
                // default-SMS guide closes the screen.
                defaultSmsAnimeDialog = DefaultSmsAnimeDialog(this) {
                    finish()
                }
                defaultSmsAnimeDialog?.setCanceledOnTouchOutside(false)
                // The dialog is not shown if the activity is already finishing.
                if (!isFinishing()) defaultSmsAnimeDialog?.show()
                // The dismiss listener is attached after show(); it receives 0 here and 1 in the
                // other two branches.
                defaultSmsAnimeDialog?.setOnDismissListener(
                    DismissListener(
                        this, 0
                    )
                )
            }

            2 -> {
                // The fullscreen flag is set on the activity window before its dialog is shown.
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                guideAnimeDialog = OverlayGuideDialog(this)
                // Unlike the default-SMS dialog, this one closes on an outside touch or on back,
                // and either way its dismiss listener runs.
                guideAnimeDialog?.setCanceledOnTouchOutside(true)
                guideAnimeDialog?.setCancelable(true)
                guideAnimeDialog!!.setOnDismissListener(
                    DismissListener(
                        this, 1
                    )
                )
                if (!isFinishing()) {
                    guideAnimeDialog?.show()
                }
                // onCreate runs on the main thread, whose looper exists, so myLooper() is non-null
                // here; the runnable fires 6000 ms later.
                Handler(Looper.myLooper()!!).postDelayed(
                    DelayedActivityRunnable(this, 15), 6000L
                )
            }

            3 -> {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                scheduleAlarmPermDialog = ScheduleAlarmGuideDialog(this)
                scheduleAlarmPermDialog?.setCanceledOnTouchOutside(true)
                scheduleAlarmPermDialog?.setCancelable(true)
                scheduleAlarmPermDialog!!.setOnDismissListener(
                    DismissListener(
                        this, 1
                    )
                )
                if (!isFinishing()) {
                    scheduleAlarmPermDialog?.show()
                }
                // Same 6000 ms delayed runnable as the overlay branch, on the main looper.
                Handler(Looper.myLooper()!!).postDelayed(
                    DelayedActivityRunnable(this, 15), 6000L
                )
            }
        }
    }

    /**
     * Each dismiss uses a safe call, so dialogs that were never created for this guide_type are
     * skipped; all of it runs before super.onDestroy().
     */
    override fun onDestroy() {
        if (openAdDisabled) {
            AdModuleController.with().setCanShowOpenAd(true)
        }
        scheduleAlarmPermDialog?.dismiss()
        guideAnimeDialog?.dismiss()
        defaultSmsAnimeDialog?.dismiss()
        super.onDestroy()
    }
}
