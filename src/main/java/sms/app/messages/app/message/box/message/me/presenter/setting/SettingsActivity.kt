/*
 * Drives the settings screen: onCreate wires every row to onClick (the sync row has its own
 * listener), loads ads for non-premium users on a validated network and marks pro-gated rows, and
 * onResume refreshes summaries and switches from the preference store. A row click does one of
 * three things: it opens another screen, flips a preference and its widget, or builds an
 * ActionDialog whose callback saves the choice and refreshes the row's summary. A chosen send
 * delay goes through checkExactAlarmAndSetDelay, which on API 31+ may first send the user to the
 * exact-alarm settings screen before setSendDelay stores it. Syncing raises isConvSyncing and
 * isMsgSyncing, which block new syncs and the auto-delete dialog until the repository callbacks
 * clear them. The companion keeps the live instance and forwards to private members for code
 * outside the class.
 */
package sms.app.messages.app.message.box.message.me.presenter.setting

import android.Manifest
import android.app.AlarmManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.selrabex.common.utilities.ads.AdModuleController
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import sms.app.messages.app.message.box.message.base_module.model.SubscriptionInfoCompat
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.clicks.ActionDialog
import sms.app.messages.app.message.box.message.me.clicks.MenuItem2
import sms.app.messages.app.message.box.message.me.clicks.MenuAdapter
import sms.app.messages.app.message.box.message.me.ads3.loadBanner
import sms.app.messages.app.message.box.message.me.ads3.loadInterstitialAd
import sms.app.messages.app.message.box.message.me.settings.InjectableSettingsActivity
import sms.app.messages.app.message.box.message.me.settings.SettingsActionHandler
import sms.app.messages.app.message.box.message.me.settings.SettingsResultCallback
import sms.app.messages.app.message.box.message.me.common.AppHelper
import sms.app.messages.app.message.box.message.me.common.ManagePermissions
import sms.app.messages.app.message.box.message.adlist.callback.openNotificationSettings
import sms.app.messages.app.message.box.message.adlist.callback.openUrl
import sms.app.messages.app.message.box.message.adlist.callback.requestDefaultSmsApp
import androidx.core.app.NotificationManagerCompat
import sms.app.messages.app.message.box.message.me.appsupport.sendFeedback
import sms.app.messages.app.message.box.message.me.databinding.ActivitySettingsBinding
import sms.app.messages.app.message.box.message.me.autodelete.AutoDeleteDialog
import sms.app.messages.app.message.box.message.me.dialogs.DialogProvider
import org.greenrobot.eventbus.EventBus
import sms.app.messages.app.message.box.message.me.events.AdsRemovedEvent
import sms.app.messages.app.message.box.message.me.events.ContactColorChangedEvent
import sms.app.messages.app.message.box.message.me.events.MessageEvent
import sms.app.messages.app.message.box.message.me.events.FontChangedEvent
import sms.app.messages.app.message.box.message.me.events.SubscriptionsChangedEvent
import sms.app.messages.app.message.box.message.me.uihelpers.FieldDialog
import sms.app.messages.app.message.box.message.me.font.FontHelper
import sms.app.messages.app.message.box.message.me.helpers.AppActions
import sms.app.messages.app.message.box.message.me.helpers.AppSettings
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes
import sms.app.messages.app.message.box.message.me.appsupport.SimCardHelper
import sms.app.messages.app.message.box.message.me.permission.AndroidPermissionChecker
import sms.app.messages.app.message.box.message.me.dialog.showPremiumDialog
import sms.app.messages.app.message.box.message.me.presenter.about.AboutActivity
import sms.app.messages.app.message.box.message.me.presenter.locale.activity.AppLanguageActivity
import sms.app.messages.app.message.box.message.me.presenter.setting.defaultsim.DefaultSimActivity
import sms.app.messages.app.message.box.message.me.presenter.setting.swipe.SwipeSettingsActivity
import sms.app.messages.app.message.box.message.me.presenter.setting.viewmodel.SettingViewModel
import sms.app.messages.app.message.box.message.me.presenter.setting.widget.WidgetActivity
import sms.app.messages.app.message.box.message.me.presenter.thememode.ThemeModeActivity
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager
import sms.app.messages.app.message.box.message.me.sync.SyncRepository
import sms.app.messages.app.message.box.message.me.sync.SyncObservers
import sms.app.messages.app.message.box.message.me.typeface.TypefaceHelper

class SettingsActivity : InjectableSettingsActivity(), View.OnClickListener {

    @Inject
    lateinit var permissionManager: AndroidPermissionChecker

    @Inject
    lateinit var syncRepository: SyncRepository

    @Inject
    lateinit var dialogProvider: DialogProvider

    @Inject
    lateinit var subscriptionManagerCompat: SimCardHelper

    /**
     * Preselected row in the MMS size dialog, found by matching the stored id against
     * mms_sizes_ids; it becomes -1 when the stored id is not in that array.
     */
    private var clickMms: Int = 0
    /**
     * Preselected row in the text size dialog; onClick sets it from the stored "textSize" value
     * and onResume resets it to 1.
     */
    private var clickSize: Int = 0

    /**
     * Both flags are set together by syncMessages. The conversation sync callback clears
     * isConvSyncing, which also drives the progress bar, and the message sync observer clears
     * isMsgSyncing. While either is true, no new sync starts and the auto-delete row shows a wait
     * toast.
     */
    private var isConvSyncing = false
    private var isMsgSyncing = false

    /**
     * Created only in onRequestPermissionsResult when a needed permission is still missing, and
     * then asked to check the permissions.
     */
    private lateinit var managePermissions: ManagePermissions

    private lateinit var mmsSizeDialog: ActionDialog

    /**
     * Last "autoDelete" value in days, as read by updateAutoDeleteSummary.
     */
    private var selectedDays: Int = 0
    /**
     * The send delay as an index into the delay arrays. It is held here while the exact-alarm
     * screen is open so handleAlarmPermissionResult can store it on return.
     */
    private var selectedDelay: Int = 0

    private lateinit var sendDelayDialog: ActionDialog

    /**
     * Cached subscription list; null means it must be reloaded, which hasMultipleSims does on its
     * next call.
     */
    private var subs: List<SubscriptionInfoCompat>? = null

    private lateinit var textSizeDialog: ActionDialog

    /**
     * Inflated on first access; onCreate passes its root to setContentView before any row is used.
     */
    val binding by lazy { ActivitySettingsBinding.inflate(layoutInflater) }
    /**
     * Both read appPrefs from the base class; preferences() exposes it to other classes.
     */
    private val prefs get() = appPrefs
    fun preferences() = appPrefs
    private val settingViewModel: SettingViewModel by viewModels()
    /**
     * Changed by updateMmsSizeSummary only when the stored id is found in mms_sizes_ids.
     */
    private var maxMmsSizeSummary: String = "100KB"
    private var maxMmsSizeId: Int = 100
    /**
     * Filled in onCreate from the remote config JSON. It stays empty when that string is empty, is
     * not valid JSON or lacks the key.
     */
    private var gameZoneLink = ""

    /**
     * Six permissions requested together from the sync row and handed to ManagePermissions.
     * onRequestPermissionsResult checks only the first five of them, leaving out READ_PHONE_STATE,
     * before it starts a sync.
     */
    private val list = listOf(
        Manifest.permission.READ_SMS,
        Manifest.permission.SEND_SMS,
        Manifest.permission.READ_CONTACTS,
        Manifest.permission.RECEIVE_SMS,
        Manifest.permission.RECEIVE_MMS,
        Manifest.permission.READ_PHONE_STATE
    )

    /**
     * Built on first use; the signature row refills its field from the stored "signature" each
     * time before showing it.
     */
    val signatureDialog by lazy {
        FieldDialog(this, getString(R.string.settings_signature_title), getString(R.string.settings_signature_hint), SettingsActionHandler(this, 11))
    }

    /**
     * Registered in a field initializer, so registration happens before the activity starts, as
     * the result API requires; its result is handed to SettingsResultCallback.
     */
    private val requestAlarmPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SettingsResultCallback(this, 1))

    /**
     * Ignores the result code and asks AlarmManager again. If exact alarms can now be scheduled,
     * the pending selectedDelay is stored; otherwise 0 is stored. Below API 31 the check is
     * skipped and 0 is stored.
     */
    private fun handleAlarmPermissionResult(result: ActivityResult) {
            if (Build.VERSION.SDK_INT >= 31) {
                val alarmManager = ContextCompat.getSystemService(this, AlarmManager::class.java)
                if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
                    setSendDelay(this.selectedDelay)
                    return
                }
            }
            // Exact alarms are not allowed, so sending is not delayed
            setSendDelay(0)
        }

    /**
     * Enabled from creation. The system back gesture, the toolbar navigation icon and
     * dispatchBackPress all just finish the screen.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    /**
     * Lazy, so it is built with prefs only when the auto-delete row first opens it;
     * showAutoDeleteDialog preselects the stored duration before each show.
     */
    private val autoDeleteDialog by lazy { AutoDeleteDialog(this, prefs, SettingsActionHandler(this, 0), SettingsActionHandler(this, 1)) }

    /**
     * Launched through requestDefaultSmsApp from the sync row when the app is not the default SMS
     * app.
     */
    private val defaultAppLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SettingsResultCallback(this, 0))

    /**
     * On RESULT_OK a sync starts unless one is already running. On either outcome, a non-premium
     * user on a validated network gets app-open ads allowed again, and the outcome is logged as
     * success or cancel.
     */
    private fun handleDefaultAppResult(result: ActivityResult) {
            val event: String
            if (result.resultCode == RESULT_OK) {
                if (!this.isConvSyncing && !this.isMsgSyncing) {
                    syncMessages()
                }
                if (!AppSettings(this).isPremium()) {
                    val manager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                    if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true) {
                        AdModuleController.with().setCanShowOpenAd(true)
                    }
                }
                event = "set_as_default_success"
            } else {
                if (!AppSettings(this).isPremium()) {
                    val manager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                    if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true) {
                        AdModuleController.with().setCanShowOpenAd(true)
                    }
                }
                event = "set_as_default_cancel"
            }
            AppActions.logEvent(event,
                "click",
                "sett",
                false)
        }

    // On Android 12+ the delay needs the exact alarm permission before it is stored
    fun checkExactAlarmAndSetDelay(selectedDelay: Int) {
        if (Build.VERSION.SDK_INT >= 31) {
            this.selectedDelay = selectedDelay
            val alarmManager = ContextCompat.getSystemService(this, AlarmManager::class.java)
            // The system screen opens only when AlarmManager exists and reports that exact alarms
            // are not allowed. The delay was saved above so handleAlarmPermissionResult can apply
            // it. For a non-premium user on a validated network, the open ad is suppressed before
            // the system screen appears.
            if (alarmManager != null && !alarmManager.canScheduleExactAlarms()) {
                if (!AppSettings(this).isPremium()) {
                    val manager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                    if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true) {
                        AdModuleController.with().setPreventOpenAdForSystemDialogAndShare()
                    }
                }
                // The package: URI points the system screen at this app's own entry.
                val uri = Uri.parse("package:$packageName")
                val intent = Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", uri)
                val looper = Looper.myLooper()!!
                Handler(looper).postDelayed({ }, 1000L)
                requestAlarmPermissionLauncher.launch(intent)
                return
            }
        }
        // Below API 31, with no AlarmManager, or when exact alarms are already allowed, the delay
        // is stored at once.
        setSendDelay(selectedDelay)
    }

    /**
     * SubscriptionsChangedEvent drops the cached list so the SIM count is reloaded before the
     * default SIM row is shown or hidden. AdsRemovedEvent hides the ad container. Any other event
     * is ignored.
     */
    override fun handleEvents(event: MessageEvent) {
        when (event) {
            is SubscriptionsChangedEvent -> {
                this.subs = null
                // The return value is unused; the call only refills subs.
                hasMultipleSims()
                updateDefaultSimVisibility()
            }
            is AdsRemovedEvent -> {
                if (binding.adsLay.visibility != View.GONE) {
                    binding.adsLay.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Maps the stored day count to a fixed label for 0, 1, 7, 30 and 365, and to the plural string
     * for any other count. For example, 14 picks the plural form for quantity 14 and formats it
     * with 14.
     */
    fun updateAutoDeleteSummary() {
        this.selectedDays = prefs.getInt(0, "autoDelete")
        binding.autoDelete.summary = (
            when (this.selectedDays) {
                0 -> getResources().getString(R.string.settings_auto_delete_never)
                1 -> getResources().getString(R.string.settings_auto_delete_daily)
                7 -> getResources().getString(R.string.settings_auto_delete_weekly)
                30 -> getResources().getString(R.string.settings_auto_delete_monthly)
                365 -> getResources().getString(R.string.settings_auto_delete_yearly)
                else -> resources.getQuantityString(
                    R.plurals.settings_auto_delete_summary,
                    this.selectedDays,
                    this.selectedDays
                )
            }
        )
    }

    /**
     * Each branch logs its analytics event first. Branches that open another screen set intent and
     * intentSetup and fall through to the shared startActivity at the end. Every other branch
     * returns on its own, and an unknown id returns at once.
     */
    override fun onClick(v: View?) {
        val intentSetup: (Intent) -> Unit
        val intent: Intent
        when (v?.id) {

            R.id.languages -> {
                AppActions.logEvent("gen_app_lang",
                    "click",
                    "sett",
                    false)
                intentSetup = {}
                intent = Intent(this, AppLanguageActivity::class.java)
            }

            R.id.swipeActions -> {
                // When swipe actions are not a pro feature, the screen opens directly. Otherwise a
                // non-premium user gets the premium dialog, whose callback opens the screen, and a
                // premium user falls through to the shared launch.
                if (!AppHelper.getProFeatures().contains("swipe_actions")) {
                    AppActions.logEvent("gen_swipe_actions",
                        "click",
                        "sett",
                        false)
                    intentSetup = {}
                    intent = Intent(this, SwipeSettingsActivity::class.java)
                } else {
                    AppActions.logEvent(if (!AppSettings(this).isPremium()) "gen_swipe_actions_pro" else "gen_swipe_actions",
                        "click",
                        "sett",
                        false)
                    if (!AppSettings(this).isPremium()) {
                        showPremiumDialog(this,
                            "settings_swipe_action",
                            "swipe") {
                            startActivity(Intent(this, SwipeSettingsActivity::class.java))
                        }
                        return
                    }
                    intentSetup = {}
                    intent = Intent(this, SwipeSettingsActivity::class.java)
                }
            }

            R.id.setting_manage_subscription -> {
                AppActions.logEvent("gen_manage_subscription",
                    "click",
                    "sett",
                    false)
                // If no app can handle the view intent, startActivity throws and a toast is shown
                // instead.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/account/subscriptions")))
                } catch (ex: Exception) {
                    AppHelper.showToast(this,
                        getResources().getString(R.string.play_store_not_available))
                }
                return
            }

            R.id.autoDelete -> {
                // The auto-delete settings do not open while either sync flag is set.
                if (this.isConvSyncing || this.isMsgSyncing) {
                    AppHelper.showToast(this,
                        getResources().getString(R.string.sync_progress_wait))
                    return
                }
                // The "_pro" event name is used only for a non-premium user when del_old_msg is a
                // pro feature. That is the same case that goes through the premium dialog below.
                AppActions.logEvent(if (!AppSettings(this).isPremium() && AppHelper.getProFeatures().contains("del_old_msg")) "gen_auto_delete_pro" else "gen_auto_delete",
                    "click",
                    "sett",
                    false)
                if (AppSettings(this).isPremium()
                    || !AppHelper.getProFeatures().contains("del_old_msg")) {
                    showAutoDeleteDialog()
                } else {
                    showPremiumDialog(this,
                        "settings_del_old_msg",
                        "gen_auto_delete") {
                        showAutoDeleteDialog()
                    }
                }
                return
            }

            R.id.delayed -> {
                // Whenever delayed_send is listed as a pro feature, the dialog opens through
                // showPremiumDialog's callback, for premium users as well; otherwise it opens
                // directly.
                if ("delayed_send" in AppHelper.getProFeatures()) {
                    AppActions.logEvent(if (!AppSettings(this).isPremium()) "gen_delay_sending_pro" else "gen_delay_sending",
                        "click",
                        "sett",
                        false)
                    showPremiumDialog(this,
                        "settings_del_send",
                        "gen_delay_sending") {
                        showSendDelayDialog()
                    }
                } else {
                    AppActions.logEvent("gen_delay_sending",
                        "click",
                        "sett",
                        false)
                    showSendDelayDialog()
                }
                return
            }

            R.id.delivery -> {
                if (!AppSettings(this).isPremium()
                    && AppHelper.getProFeatures().contains("del_conf")) {
                    AppActions.logEvent("gen_delivery_confirmation_pro",
                        "click",
                        "sett",
                        false)
                }

                if (!AppSettings(this).isPremium()
                    && AppHelper.getProFeatures().contains("del_conf")) {
                    // The premium-dialog callback flips the preference and the switch the same way
                    // as the direct path below, but logs no enable or disable event.
                    showPremiumDialog(this,
                        "settings_del_conf",
                        "gen_deliv_confirm") {
                        val isChecked = prefs.getBoolean("message_delivery_confirmations", false)
                        prefs.putBoolean("message_delivery_confirmations", !isChecked)
                        binding.delivery.widget = !isChecked
                    }
                    return
                }
                // The flag is read, inverted and written back, and then the switch shows the new
                // value. The logged action names the new state, so a flag that was true logs
                // "disable".
                val isChecked = prefs.getBoolean("message_delivery_confirmations", false)
                prefs.putBoolean("message_delivery_confirmations", !isChecked)
                binding.delivery.widget = !isChecked
                AppActions.logEvent("gen_delivery_confirmation",
                    if (isChecked) "disable" else "enable",
                    "sett",
                    false)
                return
            }

            R.id.signature -> {
                if (!AppSettings(this).isPremium()
                    && AppHelper.getProFeatures().contains("signature")) {
                    AppActions.logEvent("gen_sign_pro",
                        "click",
                        "sett",
                        false)
                }
                if (AppSettings(this).isPremium()
                    || !AppHelper.getProFeatures().contains("signature")) {
                    // The field is refilled from the stored signature on every open; the !! throws
                    // if getString returns null.
                    this.signatureDialog.setFieldText(prefs.getString("signature")!!)
                    this.signatureDialog.show()
                } else {
                    showPremiumDialog(this,
                        "settings_signature",
                        "gen_sign") {
                        this.signatureDialog.setFieldText(prefs.getString("signature")!!)
                        this.signatureDialog.show()
                    }
                }
                return
            }

            R.id.night -> {
                AppActions.logEvent("theme_mode",
                    "click",
                    "sett",
                    false)
                intentSetup = {}
                intent = Intent(this, ThemeModeActivity::class.java)
            }

            R.id.mmsSize -> {
                // A new dialog is built on each click, and its callback refreshes the summary
                // after a choice. The stored "mmsSize" is an id (300 when unset), not an index.
                this.mmsSizeDialog = ActionDialog(this,
                    MenuAdapter(this),
                    prefs) {
                    this.updateMmsSizeSummary()
                }
                this.mmsSizeDialog.adapter.loadMenuItems(
                    R.array.mms_sizes,
                    R.array.mms_sizes_ids
                )

                val mmsSizeIds = this@SettingsActivity.getResources().getIntArray(R.array.mms_sizes_ids)
                this.maxMmsSizeId = prefs.getInt(300, "mmsSize")
                val maxMmsSizes = this@SettingsActivity.getResources().getStringArray(R.array.mms_sizes)

                // Each label is paired with the id at the same position, so mms_sizes_ids needs at
                // least as many entries as mms_sizes or the lookup throws.
                val listMaxMms = maxMmsSizes.mapIndexed { index: Int, text: String -> MenuItem2(text, mmsSizeIds[index]) }
                val listIdMaxMms = listMaxMms.map { it.actionId }
                // If the stored id is the second entry of mms_sizes_ids, clickMms is 1; an id that
                // is not in the array gives -1.
                clickMms = listIdMaxMms.indexOfFirst {
                    it == maxMmsSizeId
                }

                this.mmsSizeDialog.show(
                    this,
                    this.getResources()
                        .getString(R.string.settings_mms_size_title),
                    this.clickMms,
                    false
                )
                return
            }

            R.id.textSize -> {
                this.textSizeDialog = ActionDialog(this,
                    MenuAdapter(this),
                    prefs) {
                    this.updateTextSizeSummary()
                }
                this.textSizeDialog.adapter.loadMenuItems(
                    R.array.text_sizes,
                    -1
                )
                // The stored value (1 when unset) is used directly as the preselected row index.
                this.clickSize = prefs.getInt(1, "textSize")
                this.textSizeDialog.show(
                    this,
                    this.getResources()
                        .getString(R.string.settings_text_size_title),
                    this.clickSize,
                    false
                )
                return
            }

            R.id.autoColor -> {
                // Defaults to on. After the flip, ContactColorChangedEvent tells EventBus
                // subscribers that the setting changed.
                val isChecked = prefs.getBoolean("autoColor",
                    true)
                prefs.putBoolean("autoColor",
                    !isChecked)
                binding.autoColor.widget = !isChecked
                EventBus.getDefault().post(ContactColorChangedEvent())
                AppActions.logEvent("automatic_contact_color",
                    if (isChecked) "disable" else "enable",
                    "sett",
                    false)
                return
            }

            R.id.systemFont -> {
                val isChecked = prefs.getBoolean("systemFont",
                    false)
                prefs.putBoolean("systemFont",
                    !isChecked)
                binding.systemFont.widget = !isChecked
                AppActions.logEvent("system_font",
                    if (isChecked) "disable" else "enable",
                    "sett",
                    false)
                // The new flag is applied through FontHelper and TypefaceHelper and announced with
                // FontChangedEvent before the screen is rebuilt.
                FontHelper(this).applySystemFont(prefs.getBoolean("systemFont"))
                TypefaceHelper(this).applySystemFont(prefs.getBoolean("systemFont"))
                EventBus.getDefault().post(FontChangedEvent())
                // Restart the screen so the new font is applied
                finish()
                // Turning off both transitions makes the finish and relaunch look like an in-place
                // refresh. startActivity reuses this.intent, the intent that opened this screen.
                overridePendingTransition(0, 0)
                startActivity(this.intent)
                overridePendingTransition(0, 0)
                return
            }

            R.id.quickReply -> {
                // Without overlay permission, the system overlay settings screen for this package
                // opens and the preference is left as it is. onResume keeps quick reply off until
                // the permission is granted.
                if (!Settings.canDrawOverlays(this)) {
                    val uri = Uri.parse("package:$packageName")
                    val overlayIntent = Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", uri)
                    val looper = Looper.myLooper()!!
                    Handler(looper).postDelayed({ }, 1000L)
                    startActivity(overlayIntent)
                    CoroutineScopes.applicationScope().launch {
                    }
                    return
                }
                // With the permission, the stored flag decides the toggle: true turns quick reply
                // off and false turns it on. When the flag is unset, the default is true only
                // below API 24.
                if (prefs.getBoolean("notification_quick_reply",
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.N)) {
                    prefs.putBoolean("notification_quick_reply",
                        false)
                    binding.quickReply.widget = false
                    // Turning quick reply off also cancels every notification through
                    // NotificationManagerCompat.
                    NotificationManagerCompat.from(this).cancelAll()
                    AppActions.logEvent("quick_reply",
                        "disable",
                        "sett",
                        false)
                    return
                }
                prefs.putBoolean("notification_quick_reply",
                    true)
                binding.quickReply.widget = true
                AppActions.logEvent("quick_reply",
                    "enable",
                    "sett",
                    false)
                return
            }

            R.id.feedback -> {
                AppActions.logEvent("gen_app_feedback",
                    "click",
                    "sett",
                    false)
                sendFeedback(this,
                    prefs,
                    resources.getString(R.string.app_name_message),
                    "2.1.3")
                return
            }

            R.id.notifications -> {
                AppActions.logEvent("gen_notifications",
                    "click",
                    "sett",
                    false)
                openNotificationSettings(
                    0L,
                    false)
                return
            }

            R.id.about -> {
                AppActions.logEvent("gen_about_us",
                    "click",
                    "sett",
                    false)
                intentSetup = {}
                intent = Intent(this, AboutActivity::class.java)
            }

            R.id.default_sim -> {
                AppActions.logEvent("set_default_sim",
                    "click",
                    "sett",
                    false)
                intentSetup = {}
                intent = Intent(this, DefaultSimActivity::class.java)
            }

            R.id.widgetPro -> {
                AppActions.logEvent(if (!AppSettings(this).isPremium() && AppHelper.getProFeatures().contains("widget")) "gen_widget_guide_pro" else "gen_widget_guide",
                    "click",
                    "sett",
                    false)
                if (!AppSettings(this).isPremium()
                    && AppHelper.getProFeatures().contains("widget")) {
                    showPremiumDialog(this,
                        "settings_sc_widget",
                        "widget") {
                        startActivity(Intent(this, WidgetActivity::class.java))
                    }
                    return
                }
                intentSetup = {}
                intent = Intent(this, WidgetActivity::class.java)
            }

            R.id.play_game -> {
                AppActions.logEvent("games",
                    "click",
                    "sett",
                    false)
                val manager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                val message: String
                // Without a validated network, a no-internet toast is shown. With one, openUrl is
                // tried on gameZoneLink: if it succeeds the branch returns without a toast, and if
                // it throws the fixed browser message is shown.
                if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true) {
                    message = "Browser not found!"
                    try {
                        openUrl(gameZoneLink)
                        return
                    } catch (ex: Exception) {
                    }
                } else {
                    message = getResources().getString(R.string.no_internet)
                }
                AppHelper.showToast(this, message)
                return
            }

            else -> return
        }
        // Only branches that assigned intent reach this point. Every intentSetup in this method is
        // empty, so the intent starts exactly as it was built.
        intentSetup.invoke(intent)
        startActivity(intent, null)
    }

    /**
     * Loads the active subscription list only when the cache is null, then reports whether it has
     * more than one entry. A null list counts as zero, and if the helper returns null the list is
     * queried again on the next call.
     */
    fun hasMultipleSims(): Boolean {
        if (subs == null) {
            subs = this.subscriptionManagerCompat.activeSubscriptionInfoList
        }
        val hasMultipleSims = (subs?.size ?: 0) > 1
        return hasMultipleSims
    }

    /**
     * Writes the delay index to "sendDelay", keeps it in selectedDelay and refreshes the row
     * summary. Both checkExactAlarmAndSetDelay and handleAlarmPermissionResult store through here.
     */
    fun setSendDelay(delay: Int) {
        prefs.putInt(delay, "sendDelay")
        this.selectedDelay = delay
        updateSendDelaySummary(delay)
    }

    /**
     * Joins the label at index i with the timing text at the same index. For i = 2 the summary is
     * the third label, a space and the third timing entry. When i is outside the timing array, or
     * its timing text is empty, only the first label is shown.
     */
    fun updateSendDelaySummary(i: Int) {
        val values = resources.getStringArray(R.array.delayed_sending_labels_summary)
        val timing = resources.getStringArray(R.array.delayed_sending_timing)
        val extra = if (i in timing.indices) timing[i] else ""
        val labels = if (extra.isEmpty()) values[0] else "${values[i]} $extra"
        binding.delayed.summary = labels
    }

    /**
     * Stored values 0 to 3 index text_sizes directly; any other value shows the entry at index 1,
     * which is also the default.
     */
    fun updateTextSizeSummary() {
        val textSize = resources.getStringArray(R.array.text_sizes)
        val text = when (prefs.getInt(1, "textSize")) {
            0 -> textSize[0]
            1 -> textSize[1]
            2 -> textSize[2]
            3 -> textSize[3]
            else -> textSize[1]
        }
        binding.textSize.summary = text
    }

    /**
     * The bar follows only the conversation flag, so it hides when conversations finish even if
     * messages are still syncing.
     */
    fun updateSyncingProgress() {
        binding.syncingProgress.visibility = when (this.isConvSyncing) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    /**
     * The stored value is an id whose position in mms_sizes_ids picks the label. When the id is
     * missing, or its position is past the end of the label array, the summary keeps its previous
     * text.
     */
    fun updateMmsSizeSummary() {
        val mmsSizes = this@SettingsActivity.resources.getStringArray(R.array.mms_sizes)
        val mmsSizesIds = this@SettingsActivity.resources.getIntArray(R.array.mms_sizes_ids)
        val clickMms = mmsSizesIds.indexOf(prefs.getInt(300, "mmsSize"))
        if (clickMms != -1 && clickMms < mmsSizes.size) {
            maxMmsSizeSummary = mmsSizes[clickMms]
            binding.mmsSize.summary = maxMmsSizeSummary
        }
    }

    /**
     * Shows the default SIM row and its divider only when there is more than one active
     * subscription. Each visibility is set only when it differs from the current one.
     */
    fun updateDefaultSimVisibility() {
        if (hasMultipleSims()) {
            if (binding.defaultSim.visibility != View.VISIBLE) {
                binding.defaultSim.visibility = View.VISIBLE
            }

            if (binding.dvdSim.visibility != View.VISIBLE) {
                binding.dvdSim.visibility = View.VISIBLE
            }
        } else {
            if (binding.defaultSim.visibility != View.GONE) {
                binding.defaultSim.visibility = View.GONE
            }

            if (binding.dvdSim.visibility != View.GONE) {
                binding.dvdSim.visibility = View.GONE
            }
        }
    }

    fun showSendDelayDialog() {
        // The stored delay preselects the row. The callback goes through
        // checkExactAlarmAndSetDelay rather than storing directly, so the exact-alarm check runs
        // on every choice.
        this.selectedDelay = prefs.getInt(0, "sendDelay")
        this.sendDelayDialog =
            ActionDialog(this, MenuAdapter(this), prefs) {
                this.checkExactAlarmAndSetDelay(it)
            }
        this.sendDelayDialog.adapter.loadMenuItems(R.array.delayed_sending_labels,
            -1)
        this.sendDelayDialog.prepare()
        this.sendDelayDialog.show(this,
            getResources().getString(R.string.settings_delayed_title_dialog),
            this.selectedDelay,
            false)
    }

    fun showAutoDeleteDialog() {
        // Reads the stored day count fresh before each show, so the dialog reflects earlier saved
        // choices.
        val i = prefs.getInt(0, "autoDelete")
        autoDeleteDialog.selectDuration(i)
        autoDeleteDialog.show()
    }

    /**
     * Both flags are raised and the progress bar updated before any repository call, so the checks
     * in onClick and on the sync row hold for the whole run. prepareSync runs first, then the
     * conversation, message and contact syncs are started; the contact sync has no completion
     * handling here.
     */
    fun syncMessages() {
        this.isConvSyncing = true
        this.isMsgSyncing = true
        updateSyncingProgress()

        AppActions.logEvent("gen_sync_messages",
            "click",
            "sett",
            false)

        this.syncRepository.prepareSync()
        this.syncRepository.syncConversations {
            this.isConvSyncing = false
            this.updateSyncingProgress()
        }
        // Only the second lambda clears isMsgSyncing; the first is empty.
        SyncObservers.observeMessageSync(this.syncRepository, {
        }) {
            this.isMsgSyncing = false
        }
        SyncObservers.observeContactSync(this.syncRepository) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // subs is filled before updateDefaultSimVisibility, so the first visibility check uses a
        // fresh list. The instance is then published for the companion accessors.
        this.subs = this.subscriptionManagerCompat.activeSubscriptionInfoList
        settingsActivity = this
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        val toolbarBinding = binding.toolbar
        setSupportActionBar(toolbarBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val title = toolbarBinding.toolbarTitle
        title.text = getString(R.string.title_settings)
        title.setTextColor(ContextCompat.getColor(this, R.color.black_color))
        toolbarBinding.toolbar.setNavigationIcon(AppSettings(this).navigationIconRes())
        toolbarBinding.toolbar.setNavigationOnClickListener {
            onBackPressedCallback.handleOnBackPressed()
        }

        updateDefaultSimVisibility()

        // Ads load only for a non-premium user on a validated network. The banner container is
        // shown when the ad loads and hidden if it fails; in every other case it is hidden at
        // once.
        val manager = this@SettingsActivity.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
            && !AppSettings(this).isPremium()) {
            loadInterstitialAd(this,
                AppHelper.adPlacement(this),
                isCounted = FirebaseManager.getBoolean("enable_settings_backpress_interstitial"))
            loadBanner(
                this,
                AppHelper.adPlacement(this),
                isAdaptive = FirebaseManager.getBoolean("enable_banner_ad"),
                bannerAdFrameLayout = binding.adsLay,
                isAddHorizontally = false,
                isParallel = false,
                adFinishListener = { binding.adsLay.visibility = View.VISIBLE },
                adFailedListener = { binding.adsLay.visibility = View.GONE }
            )
        } else {
            if (binding.adsLay.visibility != View.GONE) {
                binding.adsLay.visibility = View.GONE
            }
        }

        val homeGameJson = FirebaseManager.getFirebaseConfigString("home_top_game_or_language")
        if (homeGameJson.isNotEmpty()) {
            // If the remote string is not valid JSON or lacks "gamezone_link", gameZoneLink stays
            // empty. The parse runs only when the string is non-empty.
            try {
                gameZoneLink = JSONObject(homeGameJson).getString("gamezone_link")
            } catch (ex: JSONException) {
            }
        }

        // The delay and auto-delete summaries are filled once here, while the other rows are
        // refreshed in onResume.
        this.selectedDelay = prefs.getInt(0, "sendDelay")
        updateSendDelaySummary(selectedDelay)
        updateAutoDeleteSummary()
        // The manage-subscription row and its divider are shown only to premium users.
        if (AppSettings(this).isPremium()) {
            if (binding.settingManageSubscription.visibility != View.VISIBLE) {
                binding.settingManageSubscription.visibility = View.VISIBLE
            }
            if (binding.dvdSubscription.visibility != View.VISIBLE) {
                binding.dvdSubscription.visibility = View.VISIBLE
            }
        } else {
            if (binding.settingManageSubscription.visibility != View.GONE) {
                binding.settingManageSubscription.visibility = View.GONE
            }
            if (binding.dvdSubscription.visibility != View.GONE) {
                binding.dvdSubscription.visibility = View.GONE
            }
        }
        binding.night.setOnClickListener(this)
        binding.textSize.setOnClickListener(this)
        binding.autoColor.setOnClickListener(this)
        binding.systemFont.setOnClickListener(this)
        binding.mmsSize.setOnClickListener(this)
        binding.sync.setOnClickListener {
            // Three cases, in order. If the app is not the default SMS app, the default-app
            // request is launched and handleDefaultAppResult starts the sync. If it is the default
            // and has SMS and contacts access, a sync starts unless one is running. Otherwise the
            // six permissions are requested with code 0 and the flow continues in
            // onRequestPermissionsResult.
            if (!permissionManager.isDefaultSms()) {
                requestDefaultSmsApp(defaultAppLauncher)
            } else if (AndroidPermissionChecker(this).hasReadSms()
                && AndroidPermissionChecker(this).hasContacts()) {
                if (!this.isConvSyncing && !this.isMsgSyncing) {
                    syncMessages()
                }
            } else {
                ActivityCompat.requestPermissions(this, this.list.toTypedArray(), 0)
            }
        }
        binding.notifications.setOnClickListener(this)
        binding.about.setOnClickListener(this)
        binding.delayed.setOnClickListener(this)
        binding.delivery.setOnClickListener(this)
        binding.languages.setOnClickListener(this)
        binding.swipeActions.setOnClickListener(this)
        binding.signature.setOnClickListener(this)
        binding.playGame.setOnClickListener(this)
        binding.widgetPro.setOnClickListener(this)
        binding.autoDelete.setOnClickListener(this)
        binding.feedback.setOnClickListener(this)
        binding.settingManageSubscription.setOnClickListener(this)
        binding.quickReply.setOnClickListener(this)
        binding.defaultSim.setOnClickListener(this)
        // Premium users see no pro markers unless showProToAll is set. Otherwise each gated row is
        // marked from the pro feature list.
        if (!AppHelper.showProToAll()
            && AppSettings(this).isPremium()) {
            binding.delayed.isPro = false
            binding.widgetPro.isPro = false
            binding.delivery.isPro = false
            binding.autoDelete.isPro = false
            binding.swipeActions.isPro = false
            binding.signature.isPro = false
        } else {
            if (AppHelper.showProToAll()) {
                AppSettings(this).isPremium()
            }
            binding.delayed.isPro = AppHelper.getProFeatures().contains("delayed_send")
            binding.widgetPro.isPro = AppHelper.getProFeatures().contains("widget")
            binding.delivery.isPro = AppHelper.getProFeatures().contains("del_conf")
            binding.swipeActions.isPro = AppHelper.getProFeatures().contains("swipe_actions")
            binding.signature.isPro = AppHelper.getProFeatures().contains("signature")
            binding.autoDelete.isPro = AppHelper.getProFeatures().contains("del_old_msg")
        }

        var imageUrl = ""

        // A premium user gets the premium badge when it is enabled and has a URL, and a
        // non-premium user gets the pro badge when its URL is set. In any other case every gated
        // row gets an empty URL.
        if (AppHelper.isPremiumBadgeEnabled() && AppHelper.premiumBadgeUrl().isNotEmpty() && AppSettings(this).isPremium()) {
            imageUrl = AppHelper.premiumBadgeUrl()
        } else if (AppHelper.proBadgeUrl().isNotEmpty() && !AppSettings(this).isPremium()) {
            imageUrl = AppHelper.proBadgeUrl()
        }

        binding.delayed.proImageUrl = imageUrl
        binding.widgetPro.proImageUrl = imageUrl
        binding.delivery.proImageUrl = imageUrl
        binding.swipeActions.proImageUrl = imageUrl
        binding.signature.proImageUrl = imageUrl
        binding.autoDelete.proImageUrl = imageUrl
    }

    override fun onRequestPermissionsResult(requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode,
            permissions,
            grantResults)
        // Ignores the request code and grant array and checks the permissions directly. When all
        // five are held, syncMessages is called with no check of the sync flags.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this,
                Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECEIVE_SMS) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECEIVE_MMS) == PackageManager.PERMISSION_GRANTED) {
            this.syncMessages()
        } else {
            // Otherwise ManagePermissions is built for the full list and checks the permissions,
            // with the open ad suppressed first for a non-premium user on a validated network.
            this.managePermissions = ManagePermissions(this, list, 0)
            if (!AppSettings(this).isPremium()) {
                val manager = this@SettingsActivity.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true) {
                    AdModuleController.with().setPreventOpenAdForSystemDialogAndShare()
                }
            }
            this.managePermissions.checkPermissions(false)
        }
    }

    override fun onResume() {
        super.onResume()

        // Theme mode 1 shows the day label and 2 the night label; 0, unset or any other value
        // shows the system label.
        binding.night.summary = (getString(when (prefs.getInt(0, "themeMode")) {
            0 -> R.string.system_mode
            1 -> R.string.day_mode
            2 -> R.string.night_mode
            else -> R.string.system_mode
        }))

        // onClick overwrites this from the store before the text size dialog opens.
        clickSize = 1
        binding.textSize.summary = (
            when (prefs.getInt(1, "textSize")) {
                0 -> this.getResources().getStringArray(
                    R.array.text_sizes)[0]
                1 -> this.getResources().getStringArray(
                    R.array.text_sizes)[1]
                2 -> this.getResources().getStringArray(
                    R.array.text_sizes)[2]
                3 -> this.getResources().getStringArray(
                    R.array.text_sizes)[3]
                else -> this.getResources().getStringArray(
                    R.array.text_sizes)[1]
            }
        )

        binding.autoColor
            .widget = (prefs.getBoolean(
                "autoColor",
                true))

        binding.systemFont
            .widget = (prefs.getBoolean(
                "systemFont",
                false))
        binding.delivery.widget = (prefs.getBoolean("message_delivery_confirmations",
            false))
        // A null signature leaves the summary unchanged; an empty one shows the default summary
        // string.
        val signature = prefs.getString("signature")
        if (signature != null) {
            binding.signature.summary = (signature.takeIf { it.isNotEmpty() }
                ?: getResources().getString(R.string.settings_signature_summary))
        }
        updateTextSizeSummary()
        updateMmsSizeSummary()
        updateSyncingProgress()

        // If the overlay permission was revoked outside the app, quick reply is turned off in the
        // store as well as in the switch.
        binding.quickReply
            .widget = (if (Settings.canDrawOverlays(this)) {
                prefs.getBoolean("notification_quick_reply",
                    false)
            } else {
                prefs.putBoolean("notification_quick_reply",
                    false)
                false
            })
    }

    override fun onDestroy() {
        // Compared by identity, so that destroying an older instance does not clear a newer one
        // that has already set the field in its own onCreate.
        if (settingsActivity === this) {
            settingsActivity = null
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Assigned in onCreate and cleared in onDestroy; the private setter keeps other classes
         * from changing it.
         */
        var settingsActivity: SettingsActivity? = null
            private set

        const val DEFAULT_FLAG: Int = 0

        /**
         * Java-callable read of settingsActivity; it is null before any instance is created and
         * after the last one is destroyed.
         */
        @JvmStatic
        fun getInstance(): SettingsActivity? = settingsActivity

        /** The screen's view model, for the auto-delete lambdas outside the class. */
        fun getSettingViewModel(activity: SettingsActivity): SettingViewModel = activity.settingViewModel

        /**
         * Goes through the exact-alarm check rather than straight to setSendDelay.
         */
        @JvmStatic
        fun applySendDelay(activity: SettingsActivity, delay: Int) = activity.checkExactAlarmAndSetDelay(delay)

        /** The sync row's action: default SMS app first, then the permissions. */
        @JvmStatic
        fun requestDefaultAppOrPermissions(activity: SettingsActivity) = activity.binding.sync.performClick()

        /**
         * This forwarder and the two below let code outside the class reach the private back
         * callback and result handlers.
         */
        @JvmStatic
        fun dispatchBackPress(activity: SettingsActivity) = activity.onBackPressedCallback.handleOnBackPressed()

        @JvmStatic
        fun onDefaultAppResult(activity: SettingsActivity, result: ActivityResult) = activity.handleDefaultAppResult(result)

        @JvmStatic
        fun onAlarmPermissionResult(activity: SettingsActivity, result: ActivityResult) = activity.handleAlarmPermissionResult(result)
    }
}
