/*
 * Runs one deferred action, picked by an integer opcode, against a target object, so a single
 * Runnable type can be posted for many unrelated jobs. The constructor stores the target and the
 * opcode. run() casts the target to the type that opcode expects and then acts: it sets up the
 * Facebook SDK, fills an emoji list, hides scroll buttons, resets scrollers or opens guide
 * screens. Any opcode without its own branch, such as 11 or any value below 7, goes to the
 * default-screen flow at the end.
 */
package sms.app.messages.app.message.box.message.me.runnables

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selrabex.common.utilities.ads.AdModuleApplication
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.adapter.MessageListAdapter
import sms.app.messages.app.message.box.message.me.adconfig.AdModelException
import sms.app.messages.app.message.box.message.me.adconfig.AdModelRegistry
import com.facebook.appevents.AppEventsLogger
import sms.app.messages.app.message.box.message.me.appsupport.logEvent
import sms.app.messages.app.message.box.message.me.binding.BubbleViews
import sms.app.messages.app.message.box.message.me.binding.ComposeOption
import org.greenrobot.eventbus.EventBus
import sms.app.messages.app.message.box.message.me.compose.IntentConfigurer
import sms.app.messages.app.message.box.message.me.emoji.EmojiCategory
import sms.app.messages.app.message.box.message.me.emojidata.CarEmojis
import sms.app.messages.app.message.box.message.me.emojidata.FlagEmojis
import sms.app.messages.app.message.box.message.me.emojidata.FoodEmojis
import sms.app.messages.app.message.box.message.me.emojidata.LiveQuery
import sms.app.messages.app.message.box.message.me.emojidata.NatureEmojis
import sms.app.messages.app.message.box.message.me.emojidata.PeopleEmojis
import sms.app.messages.app.message.box.message.me.emojidata.SportEmojis
import sms.app.messages.app.message.box.message.me.emojidata.SymbolEmojis
import sms.app.messages.app.message.box.message.me.events.ExitEvent
import sms.app.messages.app.message.box.message.me.events.PauseEvent
import com.facebook.FacebookSdk
import sms.app.messages.app.message.box.message.me.backup.BackupRestoreManager
import sms.app.messages.app.message.box.message.me.backup.IndeterminateProgressState
import sms.app.messages.app.message.box.message.adlist.callback.showPaywall
import sms.app.messages.app.message.box.message.me.presenter.contact.scroller.IndexFastScrollRecyclerView
import sms.app.messages.app.message.box.message.me.presenter.permissionguide.GuideActivity
import sms.app.messages.app.message.box.message.me.presenter.schedule.activity.ScheduleActivity
import sms.app.messages.app.message.box.message.me.presenter.setting.notification.NotificationSettingsActivity
import sms.app.messages.app.message.box.message.me.presenter.splash.SetAsDefaultScreenActivity
import sms.app.messages.app.message.box.message.me.paywall.DelayedAction

/**
 * target is typed Any because its real type depends on opcode, and only the caller keeps the two
 * matched; a mismatched pair throws ClassCastException when run() executes.
 */
class ActionRunnable(
    val target: Any,
    val opcode: Int
) : Runnable {

    override fun run() {
        when (opcode) {
            7 -> {
                val adModuleApplication = target as AdModuleApplication

                // Returns before any FacebookSdk call until AdModelRegistry reports ads
                // initialized, so the map reads below only happen once the registry has been
                // filled.
                if (!AdModelRegistry.adsInitialized) return

                try {
                    // The map is keyed by the values of string resources, not by the resource
                    // names; a null map throws AdModelException, which the catch below handles.
                    val facebookAdMap: Map<String, Any?> = AdModelRegistry.adModelMap
                        ?: throw AdModelException("Facebook Ad Data Map not found")

                    FacebookSdk.setApplicationId(
                        facebookAdMap[adModuleApplication.getString(R.string.ADLIB_CONST_FACEBOOK_APPLICATION_ID)].toString()
                    )

                    // The registry map is read and null-checked again here, and once more for the
                    // debug flag; each read repeats the same guard.
                    val atmMap: Map<String, Any?> = AdModelRegistry.adModelMap
                        ?: throw AdModelException("Facebook Ad Data Map not found")
                    val clientToken =
                        atmMap[adModuleApplication.getString(R.string.ADLIB_CONST_FACEBOOK_CLIENT_TOKEN)]

                    FacebookSdk.setClientToken(clientToken.toString())
                    // The application id and client token are set first so that the initialization
                    // calls that follow can use them.
                    FacebookSdk.fullyInitialize()

                    FacebookSdk.sdkInitialize(adModuleApplication, null)
                    FacebookSdk.setAutoLogAppEventsEnabled(true)

                    // The SDK's own application context is cast to Application, paired with the id
                    // set above.
                    AppEventsLogger.activateApp(
                        FacebookSdk.getApplicationContext() as Application,
                        FacebookSdk.getApplicationId()
                    )

                    FacebookSdk.setAutoInitEnabled(true)
                    FacebookSdk.setAdvertiserIDCollectionEnabled(true)

                    val debugFlag: Map<String, Any?> = AdModelRegistry.adModelMap
                        ?: throw AdModelException("Facebook Ad Data Map not found")

                    // The cast needs a non-null Boolean entry; a missing or other-typed value
                    // throws here, after all earlier settings have already been applied.
                    FacebookSdk.setIsDebugEnabled(debugFlag[adModuleApplication.getString(R.string.ADLIB_CONST_IS_DEBUGGABLE)] as Boolean)

                } catch (e: Exception) {
                    val error = adModuleApplication.javaClass.simpleName + " loadFaceBookLibrary: " + e.message
                    // The error is logged only while showAds is true; otherwise the exception is
                    // dropped with no trace.
                    if (AdModelRegistry.showAds) {
                        Log.d("AdLibrary", error)
                    }
                }
            }

            8 -> DelayedAction.onTimerFired(target as DelayedAction)

            9 -> {
                // The restore progress is switched to indeterminate before the two events are
                // posted, and ExitEvent is always posted before PauseEvent.
                BackupRestoreManager.getRestoreProgressLiveData(target as BackupRestoreManager).value =
                    IndeterminateProgressState()

                EventBus.getDefault().post(ExitEvent())
                EventBus.getDefault().post(PauseEvent())
            }

            10 -> {
                val emojiHelper = target as EmojiCategory
                // The category name must match one of these exact strings; any other name leaves
                // the list unchanged. A match appends to the existing contents and does not
                // replace them.
                when (emojiHelper.categoryName) {
                    "Nature" -> emojiHelper.emojis.addAll(NatureEmojis.emojis)
                    "People" -> emojiHelper.emojis.addAll(PeopleEmojis.emojis)
                    "Symbols" -> emojiHelper.emojis.addAll(SymbolEmojis.emojis)
                    "Cars" -> emojiHelper.emojis.addAll(CarEmojis.emojis)
                    "Food" -> emojiHelper.emojis.addAll(FoodEmojis.emojis)
                    "Flags" -> emojiHelper.emojis.addAll(FlagEmojis.emojis)
                    "Sport" -> emojiHelper.emojis.addAll(SportEmojis.emojis)
                    "Electr" -> emojiHelper.emojis.addAll(LiveQuery.emojis)
                }
            }

            12 -> {
                val holder = target as BubbleViews
                with(holder.ivScrollDown) {
                    // Writes visibility only when the view is not already GONE, so repeated runs
                    // change nothing.
                    if (visibility != View.GONE) visibility = View.GONE
                }
            }

            // invalidate() only asks for a redraw; it does not rebind or reload adapter data.
            13 -> (target as RecyclerView).invalidate()

            14 -> IndexFastScrollRecyclerView.resetScroll(target as IndexFastScrollRecyclerView)

            15 -> {
                val holder = target as ComposeOption
                with(holder.ivScrollDown) {
                    if (visibility != View.GONE) visibility = View.GONE
                }
            }

            16 -> MessageListAdapter.clearStopHandler(target as MessageListAdapter)

            17 -> {
                val activity = target as ScheduleActivity
                val intent = Intent(
                    activity,
                    GuideActivity::class.java
                )
                // The configurer fills the intent before launch. Opcodes 17 and 18 differ only in
                // the activity type and the configurer used.
                IntentConfigurer.SCHEDULE_GUIDE.invoke(intent)
                activity.startActivity(intent, null)
            }

            18 -> {
                val activity = target as NotificationSettingsActivity
                val intent = Intent(
                    activity,
                    GuideActivity::class.java
                )
                IntentConfigurer.NOTIFICATION_GUIDE.invoke(intent)
                activity.startActivity(intent, null)
            }

            else -> {
                val activity = target as SetAsDefaultScreenActivity
                // When the subscription-setup-failed flag is set, the whole paywall path is
                // skipped and the flow goes straight to the next screen.
                if (!activity.appPrefs.getBoolean("in_app_subscription_setup_failed")) {
                    val connectivityManager =
                        activity.getSystemService("connectivity") as ConnectivityManager
                    val activeNetwork = connectivityManager.activeNetwork
                    val capabilities =
                        connectivityManager.getNetworkCapabilities(activeNetwork)
                    // Is null when there is no active network or no capabilities, and the == true
                    // check below treats null as not connected.
                    val isConnected =
                        capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                    // Show the paywall only when the network connection is validated
                    if (isConnected == true) {
                        logEvent("open_pro", "open", "def_launch", false)
                        showPaywall(activity, "def_launch", true)
                        // Records the flag after the paywall is shown; the return keeps
                        // openNextScreen from running on this path.
                        activity.appPrefs.putBoolean("for_first_time", true)
                        return
                    }
                }
                // Reached when subscription setup failed or no validated network is available.
                activity.openNextScreen()
            }
        }
    }
}
