/*
 * Builds the notification settings screen, either for one conversation (a non-zero "threadId"
 * extra) or for the app-wide settings (threadId 0), and uses that id as the key for every
 * preference it reads or writes. onCreate reads the id, hides the rows that do not apply, requests
 * a native ad or a banner into adsLay, and wires each row's click handler. onResume then redraws
 * summaries and switch states from AppPreference, so changes made in dialogs or system screens
 * show up on return. The companion keeps a static reference to the live screen so that listener
 * and router classes can reach its binding, dialogs and threadId.
 */
package sms.app.messages.app.message.box.message.me.presenter.setting.notification

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View

import com.selrabex.common.utilities.ads.AdModuleController

import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.ads3.buildNativeAdTemplate
import sms.app.messages.app.message.box.message.me.ads3.loadBanner
import sms.app.messages.app.message.box.message.me.ads3.showNativeAdDefault
import androidx.activity.OnBackPressedCallback
import sms.app.messages.app.message.box.message.me.notificationcoroutines.ActionClickListener
import sms.app.messages.app.message.box.message.me.notificationcoroutines.NotificationSettingsBaseActivity
import sms.app.messages.app.message.box.message.me.notificationcoroutines.NotificationSettingsLambda
import sms.app.messages.app.message.box.message.me.notificationcoroutines.QuickReplyClickListener
import androidx.core.content.ContextCompat
import sms.app.messages.app.message.box.message.me.firebase.FirebaseBootstrap
import sms.app.messages.app.message.box.message.me.binding.NotificationSettingsBinding
import sms.app.messages.app.message.box.message.me.clicks.ActionDialog
import sms.app.messages.app.message.box.message.me.clicks.MenuAdapter
import sms.app.messages.app.message.box.message.me.extensions.setVisibleOrGone
import sms.app.messages.app.message.box.message.me.feedback2.ActionSelectHandler
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.appsupport.logEvent as logNotificationEvent
import sms.app.messages.app.message.box.message.me.ads.AdsInitializer
import sms.app.messages.app.message.box.message.me.activity.LambdaRouter
import sms.app.messages.app.message.box.message.me.logging.Logger2
import sms.app.messages.app.message.box.message.me.callbacks5.MessageMarker
import sms.app.messages.app.message.box.message.me.notification.NotificationHelper
import sms.app.messages.app.message.box.message.me.prefs.AppPreference
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers

class NotificationSettingsActivity : NotificationSettingsBaseActivity() {

    /**
     * Stays 0 when the intent has no "threadId" extra, which selects the app-wide mode; any other
     * value scopes the preview, wake and channel settings to that conversation.
     */
    private var threadId: Long = 0L
    /**
     * Inflated on first access, which is the setContentView call in onCreate; the companion
     * helpers read this same instance through performClick.
     */
    val binding by lazy { NotificationSettingsBinding.inflate(layoutInflater) }

    /**
     * Holds the preview mode read when the previews dialog opens, and is passed to show() as the
     * initially checked entry.
     */
    private var clickPreview = 0
    /**
     * Built anew on every previews click, so it is uninitialised until the first click.
     */
    private lateinit var previewModeDialog: ActionDialog

    /**
     * Assigned only in showActionsDialog; reading it earlier, for example through
     * getActionsDialog, throws UninitializedPropertyAccessException.
     */
    private lateinit var actionsDialog: ActionDialog

    /**
     * Private and always enabled; the toolbar navigation click in onCreate calls it directly,
     * which simply finishes the screen.
     */
    private val onBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }

    /**
     * Must be assigned before onCreate's handlers fire and before onResume runs, since both read
     * it without a check.
     */
    lateinit var appPref: AppPreference
    /**
     * Cast to NotificationHelper by the notificationsO handler on Android 8.0 and later, so it
     * must be that type there or the cast throws.
     */
    lateinit var notificationManager: MessageMarker

    /**
     * Exposes the preferences to helper classes that hold only the activity.
     */
    fun getPrefs(): AppPreference = appPref

    /**
     * Thin public entry to showActionsDialog, for callers such as the action row listeners.
     */
    fun showActionPicker(currentValue: Int, actionNumber: Int) = showActionsDialog(currentValue, actionNumber)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Set right after the layout is attached, so companion lookups never see a screen without
        // a content view.
        notActivity = this

        if (getIntent() != null) {
            threadId = getIntent().getLongExtra("threadId", 0)
        }

        // Ads are only requested when they are not disabled and the network is validated
        if (this.threadId != 0L) {
            // Per-conversation settings hide the global action and quick reply options
            binding.apply {
                if (actionsTitle.visibility != View.GONE) actionsTitle.visibility = View.GONE
                if (action1.visibility != View.GONE) action1.visibility = View.GONE
                if (action2.visibility != View.GONE) action2.visibility = View.GONE
                if (action3.visibility != View.GONE) action3.visibility = View.GONE
                if (replyDivider.visibility != View.GONE) replyDivider.visibility = View.GONE
                if (replyTitle.visibility != View.GONE) replyTitle.visibility = View.GONE
                if (reply.visibility != View.GONE) reply.visibility = View.GONE
                if (replyTapDismiss.visibility != View.GONE) replyTapDismiss.visibility = View.GONE
                if (endDivider.visibility != View.GONE) endDivider.visibility = View.GONE
            }

            // Stays false when the user is ads-free or the network is not validated, and in that
            // case the empty ad container is hidden below.
            var adsRequested = false
            if (!UiPreferences(this).isAdsFree()) {
                // "connectivity" is the Context.CONNECTIVITY_SERVICE name. If there is no active
                // network the capabilities may be null, the "== true" test then fails, and no ad
                // is requested.
                val connectivityManager = getSystemService("connectivity") as ConnectivityManager
                val capabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true) {
                    adsRequested = true
                    // Tall screens get the larger format chosen by remote config: a height of 1920
                    // reads "big_native_ad_type", while exactly 1280 takes the plain banner
                    // branch. An ad type other than the two handled requests nothing, yet
                    // adsRequested is already true, so adsLay stays visible.
                    if (AppHelpers.getScreenHeight(this@NotificationSettingsActivity) > 1280) {
                        val adType = FirebaseBootstrap.getConfigString("big_native_ad_type")
                        if (adType == "big_native") {
                            AdsInitializer.ensureInitialized()
                            val nativeEnabled = FirebaseManager.getBooleanConfig("enable_native_ad")
                            val nativeTemplate = this@NotificationSettingsActivity.buildNativeAdTemplate()
                            // Placement label "cust_noti" marks ads on the per-conversation
                            // screen; the global branch uses the screen name instead.
                            showNativeAdDefault(
                                this@NotificationSettingsActivity,
                                "cust_noti",
                                nativeEnabled,
                                false,
                                nativeTemplate,
                                frameLayout = binding.adsLay
                            )
                        } else if (adType == "square_banner") {
                            val squareBannerId =
                                resources.getString(R.string.ADLIB_CONST_SQUARE_BANNER)
                            loadBanner(
                                this@NotificationSettingsActivity,
                                "cust_noti",
                                bannerAdControl = squareBannerId,
                                bannerAdFrameLayout = binding.adsLay,
                                isAddHorizontally = true,
                            )
                        }
                    } else {
                        AdsInitializer.ensureInitialized()
                        val bannerEnabled = FirebaseManager.getBooleanConfig("enable_banner_ad")
                        // The adaptive flag comes from remote config; codes 1 and 2 pick the
                        // failure and finish callbacks of NotificationSettingsLambda for this
                        // branch.
                        loadBanner(
                            this@NotificationSettingsActivity,
                            "cust_noti",
                            isAdaptive = bannerEnabled,
                            bannerAdFrameLayout = binding.adsLay,
                            adFailedListener = { NotificationSettingsLambda(1, this).invoke() },
                            adFinishListener = { NotificationSettingsLambda(2, this).invoke() },
                        )
                    }
                }
            }
            if (!adsRequested) {
                if (binding.adsLay.visibility != View.GONE) binding.adsLay.visibility = View.GONE
            }
        } else {
            var adsRequested = false
            if (!UiPreferences(this).isAdsFree()) {
                val connectivityManager = getSystemService("connectivity") as ConnectivityManager
                val capabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true) {
                    adsRequested = true
                    // The app-wide branch always loads a banner, with no screen height or ad type
                    // check, and labels it with the screen name.
                    val adLabel = AppHelpers.getScreenName(this@NotificationSettingsActivity)
                    AdsInitializer.ensureInitialized()
                    val bannerEnabled = FirebaseManager.getBooleanConfig("enable_banner_ad")
                    loadBanner(
                        this@NotificationSettingsActivity,
                        adLabel,
                        isAdaptive = bannerEnabled,
                        bannerAdFrameLayout = binding.adsLay,
                        adFailedListener = { NotificationSettingsLambda(3, this).invoke() },
                        adFinishListener = { NotificationSettingsLambda(4, this).invoke() },
                    )
                }
            }
            if (!adsRequested) {
                if (binding.adsLay.visibility != View.GONE) binding.adsLay.visibility = View.GONE
            }
        }

        // Android 8.0 (API 26) added notification channels. Rows keyed on this flag are split
        // between the channel settings entry (notificationsO) and the older in-app vibration and
        // ringtone rows.
        val supportsConfig = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

        // Show/hide notification switches based on API
        binding.notificationsO.setVisibleOrGone(supportsConfig, View.GONE)
        binding.notificationsO.isVisible = false
        binding.notificationsDivider.setVisibleOrGone(!supportsConfig, View.GONE)

        binding.notifications.setVisibleOrGone(!supportsConfig, View.GONE)
        binding.notifications.isVisible = false

        binding.previews.isVisible = false

        binding.vibrationDivider.setVisibleOrGone(!supportsConfig, View.GONE)
        binding.vibration.setVisibleOrGone(!supportsConfig, View.GONE)
        binding.ringtoneDivider.setVisibleOrGone(!supportsConfig, View.GONE)
        binding.ringtone.setVisibleOrGone(!supportsConfig, View.GONE)
        binding.action1.isVisible = false
        binding.action2.isVisible = false
        binding.action3.isVisible = false

        val toolbarBinding = binding.toolbarContainer
        // Installs the toolbar as the action bar before the up arrow is enabled; the icon comes
        // from UiPreferences.
        setSupportActionBar(toolbarBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val toolbarTitle = toolbarBinding.toolbarTitle
        toolbarTitle.setText(R.string.title_notification_prefs)
        val textColor = ContextCompat.getColor(this, R.color.black_color)
        toolbarTitle.setTextColor(textColor)
        UiPreferences(this)
        val drawableResource = UiPreferences.getBackIconResId()
        toolbarBinding.toolbar.setNavigationIcon(drawableResource)


        binding.toolbarContainer.toolbar.setNavigationOnClickListener {
            onBackPressedCallback.handleOnBackPressed()
        }

        // On Android 8.0 and later this opens the system settings page for the channel. A
        // conversation gets its channel created first, so the page has a channel to show; threadId
        // 0 goes straight to getChannelId.
        binding.notificationsO.setOnClickListener {
            logNotificationEvent("notifications", "click", "gen_noti", false)
            Logger2.log("(notificationsO) ThreadId: $threadId")
            val manager = notificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val helper = manager as NotificationHelper
                if (threadId != 0L) {
                    helper.createChannel(threadId)
                }
                val channelId = helper.getChannelId(threadId)
                val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                startActivity(intent)
            }
            if (!UiPreferences(this).isAdsFree()) {
                val connectivityManager = getSystemService("connectivity") as ConnectivityManager
                val capabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true) {
                    // Keeps the app-open ad from showing when returning from the system screen
                    AdModuleController.with().setPreventOpenAdForSystemDialogAndShare()
                }
            }
        }

        binding.previews.setOnClickListener {
            // A new dialog and adapter are built on each click. Its selection is routed through
            // LambdaRouter with code 14, which receives the chosen item.
            previewModeDialog =
                ActionDialog(
                    context = this,
                    dialogAdapter = MenuAdapter(this),
                    prefs = appPref,
                    listener = { LambdaRouter(this, 14).invoke(it) }
                )
            // Fills the list from notification_preview_options; -1 is passed as the second
            // argument on both dialogs in this class.
            previewModeDialog.adapter.loadMenuItems(R.array.notification_preview_options, -1)
            // The checked item comes from the stored mode for this threadId, so conversation and
            // app-wide settings each show their own choice.
            previewModeDialog.adapter.setSelectedItem(appPref.getNotificationPreviews(threadId))
            clickPreview = appPref.getNotificationPreviews(threadId)
            previewModeDialog.show(
                this,
                resources!!.getString(R.string.settings_notification_previews_title),
                clickPreview,
                false
            )
        }

        // Flips the stored wake-screen flag for this threadId and mirrors it on the switch, then
        // logs the label set in the chosen branch.
        binding.wake.setOnClickListener {
            val label: String
            if (appPref.isWakeScreenEnabled(threadId)) {
                binding.wake.widget = false
                appPref.setWakeScreenEnabled(threadId, false)
                label = "enable"
            } else {
                binding.wake.widget = true
                appPref.setWakeScreenEnabled(threadId, true)
                label = "disable"
            }
            logNotificationEvent("wake_screen", label, "gen_noti", false)
        }

        // Indices 4 to 6 tell the shared listener class which action row was tapped.
        binding.action1.setOnClickListener(ActionClickListener(4, this))
        binding.action2.setOnClickListener(ActionClickListener(5, this))
        binding.action3.setOnClickListener(ActionClickListener(6, this))

        // Index 0 handles the quick reply switch and 1 the tap-to-dismiss switch; both receive the
        // binding so they can update the widgets.
        binding.reply.setOnClickListener(QuickReplyClickListener(this, binding, 0))
        binding.replyTapDismiss.setOnClickListener(QuickReplyClickListener(this, binding, 1))
    }

    /**
     * Runs on first display and after every return from a dialog-launched screen or the system
     * channel page, so the rows always reflect the stored values.
     */
    override fun onResume() {
        super.onResume()
        updatePreviewSummary()
        updateActionSummaries()

        // Updating wake screen setting
        binding.wake.widget = appPref.isWakeScreenEnabled(this.threadId)

        // Quick reply needs the overlay permission
        val hasOverlayPermission = Settings.canDrawOverlays(this)
        // Without the overlay permission the stored quick reply flag is forced to false, so it
        // stays off even after permission returns, until the user turns it on again.
        if (!hasOverlayPermission) {
            appPref.putBoolean("notification_quick_reply", false)
        }

        // Update Quick Reply state
        val quickReplyEnabled =
            if (hasOverlayPermission) {
                appPref.getBoolean("notification_quick_reply", false)
            } else {
                false
            }

        binding.reply.widget = quickReplyEnabled
        // Tap-to-dismiss defaults to on when never stored and is shown whatever the overlay
        // permission is.
        binding.replyTapDismiss.widget = (
            appPref.getBoolean("notification_quick_reply_dismiss", true)
        )
    }

    override fun onDestroy() {
        // Clears the static only when it still points at this instance. If a newer screen was
        // created before this one is destroyed, the newer reference is kept.
        if (notActivity === this) notActivity = null
        super.onDestroy()
    }

    /**
     * Maps the stored mode to its label: mode 2 shows previewOptions[2], and an unknown value such
     * as 7 falls back to previewOptions[0]. The array must have at least three entries.
     */
    fun updatePreviewSummary() {
        val previewOptions = resources.getStringArray(R.array.notification_preview_options)
        val currentPreviewMode = appPref.getNotificationPreviews(threadId)

        binding.previews.summary = (
            when (currentPreviewMode) {
                0 -> previewOptions[0]
                1 -> previewOptions[1]
                2 -> previewOptions[2]
                else -> previewOptions[0]
            }
        )
    }

    /**
     * Each action row maps a stored value 0 to 4 onto its label and falls back for anything else.
     * Each fallback (1, 2 and 0) equals the first argument passed to getInt for that row. For
     * example, action 2 with the stored value 9 shows actions[2]. The array needs at least five
     * entries.
     */
    fun updateActionSummaries() {
        val actions = resources.getStringArray(R.array.notification_actions)

        // Action 1
        val action1Setting = appPref.getInt(1, "notificationAction1")
        binding.action1.summary = (
            when (action1Setting) {
                0 -> actions[0]
                1 -> actions[1]
                2 -> actions[2]
                3 -> actions[3]
                4 -> actions[4]
                else -> actions[1]
            }
        )

        // Action 2
        val action2Setting = appPref.getInt(2, "notificationAction2")
        binding.action2.summary = (
            when (action2Setting) {
                0 -> actions[0]
                1 -> actions[1]
                2 -> actions[2]
                3 -> actions[3]
                4 -> actions[4]
                else -> actions[2]
            }
        )

        // Action 3
        val action3Setting = appPref.getInt(0, "notificationAction3")
        binding.action3.summary = (
            when (action3Setting) {
                0 -> actions[0]
                1 -> actions[1]
                2 -> actions[2]
                3 -> actions[3]
                4 -> actions[4]
                else -> actions[0]
            }
        )
    }

    /**
     * Builds a fresh dialog each call with currentValue checked. The picked item goes to
     * ActionSelectHandler together with actionNumber, so the handler knows which of the three rows
     * to update. The last show() argument is true here, while the previews dialog passes false.
     */
    fun showActionsDialog(currentValue: Int, actionNumber: Int) {
        actionsDialog =
             ActionDialog(
                context = this,
                dialogAdapter = MenuAdapter(this),
                prefs = appPref,
                listener = { ActionSelectHandler(actionNumber, this@NotificationSettingsActivity).invoke(it) }
            )
        actionsDialog.adapter.loadMenuItems(R.array.notification_actions, -1)
        actionsDialog.adapter.setSelectedItem(currentValue)
        actionsDialog.show(
            this,
            getString(R.string.action_button),
            currentValue,
            true
        )
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0

        /**
         * onCreate sets this to the most recently created instance, and onDestroy clears it when
         * that instance is destroyed.
         */
        var notActivity: NotificationSettingsActivity? = null

        /** The screen last created, for the notification menus outside the class. */
        @JvmStatic
        fun getCurrentActivity(): NotificationSettingsActivity? = notActivity

        /** The conversation the screen edits; 0 for the global settings. */
        @JvmStatic
        fun getChannelId(activity: NotificationSettingsActivity): Long = activity.threadId

        // Indices 0-3 of ActionClickListener: the rows wired in onCreate before the action rows.
        @JvmStatic
        fun onFirstOptionClick(activity: NotificationSettingsActivity) = activity.binding.notificationsO.performClick()

        /**
         * Each helper replays a tap on a row, so it runs exactly the listener wired in onCreate,
         * with its logging and preference changes.
         */
        @JvmStatic
        fun onSecondOptionClick(activity: NotificationSettingsActivity) = activity.binding.previews.performClick()

        @JvmStatic
        fun onThirdOptionClick(activity: NotificationSettingsActivity) = activity.binding.wake.performClick()

        @JvmStatic
        fun onFourthOptionClick(activity: NotificationSettingsActivity) = activity.binding.reply.performClick()

        /**
         * Returns the dialog from the most recent showActionsDialog call; it throws if no actions
         * dialog has been shown on this instance.
         */
        @JvmStatic
        fun getActionsDialog(activity: NotificationSettingsActivity): ActionDialog = activity.actionsDialog
    }
}
