/*
 * Lists scheduled messages and starts scheduling a new one. onCreate wires the toolbar and back
 * handling. It then gates ads: a bottom banner and an interstitial preload run only for users who
 * are not ads-free, on a validated network, with the matching remote flag on.
 * scheduledMessagesList is handed to ScheduleMessagesAdapter, and view-model updates reach the
 * screen through ScheduleCallback. The add button goes through requestExactAlarmPermission, which
 * on API 31+ without exact-alarm access opens the system settings screen first. Every path ends in
 * openContactScreen, which starts ContactActivity and finishes this one. The companion's static
 * accessors let helper classes read and write the adapter, list, map, dialog and first-time flag.
 */
package sms.app.messages.app.message.box.message.me.presenter.schedule.activity

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrabex.common.utilities.ads.AdModuleController
import javax.inject.Inject
import sms.app.messages.app.message.box.message.base_module.model.ScheduledMessage
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.ads3.loadBanner
import sms.app.messages.app.message.box.message.me.ads3.loadInterstitialAd
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.backpress.BackPressCallback
import sms.app.messages.app.message.box.message.me.blocking.ScrollListener
import sms.app.messages.app.message.box.message.me.compose.IntentConfigurer
import sms.app.messages.app.message.box.message.me.binding.ScheduleActivityBinding
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers
import sms.app.messages.app.message.box.message.adlist.callback.DateFormatter
import sms.app.messages.app.message.box.message.me.ads.AdsInitializer
import sms.app.messages.app.message.box.message.me.permission.PermissionChecker
import sms.app.messages.app.message.box.message.me.presenter.contact.activity.ContactActivity
import sms.app.messages.app.message.box.message.me.presenter.schedule.viewmodel.ScheduleMessagesViewModel
import sms.app.messages.app.message.box.message.me.runnables.ActionRunnable
import sms.app.messages.app.message.box.message.me.schedule3.IndexedActivityFunction
import sms.app.messages.app.message.box.message.me.schedule3.LiveDataObserver
import sms.app.messages.app.message.box.message.me.schedule3.ScheduleBaseActivity
import sms.app.messages.app.message.box.message.me.schedule3.ScheduleCallback
import sms.app.messages.app.message.box.message.me.scheduleadapter.ScheduleMessagesAdapter
import sms.app.messages.app.message.box.message.me.scheduledialog.ScheduleDialog
import sms.app.messages.app.message.box.message.sending.MessageSendingService
import sms.app.messages.app.message.box.message.sending.ScheduledMessageStore

class ScheduleActivity : ScheduleBaseActivity() {
    companion object {
        const val DEFAULT_POSITION: Int = 0

        @JvmStatic
        fun setDialog(scheduleActivity: ScheduleActivity, scheduleDialog: ScheduleDialog?) {
            scheduleActivity.dialog = scheduleDialog
        }

        @JvmStatic
        fun getScheduleMessagesAdapter(scheduleActivity: ScheduleActivity): ScheduleMessagesAdapter {
            return scheduleActivity.scheduleMessagesAdapter
        }

        @JvmStatic
        fun getScheduledMessagesList(scheduleActivity: ScheduleActivity): ArrayList<ScheduledMessage> {
            return scheduleActivity.scheduledMessagesList
        }

        @JvmStatic
        fun getAdItemList(scheduleActivity: ScheduleActivity): MutableMap<Int, ScheduledMessage> {
            return scheduleActivity.adItemList
        }

        @JvmStatic
        fun setFirstTimeCall(scheduleActivity: ScheduleActivity) {
            scheduleActivity.isFirstTimeCall = true
        }

        @JvmStatic
        fun isFirstTimeCall(scheduleActivity: ScheduleActivity): Boolean {
            return scheduleActivity.isFirstTimeCall
        }

        @JvmStatic
        fun getDialog(scheduleActivity: ScheduleActivity): ScheduleDialog? {
            return scheduleActivity.dialog
        }
    }

    /**
     * lateinit: assigned in onCreate, after the injected dateFormatter it depends on is available.
     */
    internal lateinit var scheduleMessagesAdapter: ScheduleMessagesAdapter
    private var scheduledMessagesList = arrayListOf<ScheduledMessage>()
    internal var adItemList = mutableMapOf<Int, ScheduledMessage>()
    internal var dialog: ScheduleDialog? = null
    internal var isFirstTimeCall = false

    /**
     * viewModels() creates the view model lazily on first access and scopes it to this activity.
     */
    private val scheduleMessagesViewModel: ScheduleMessagesViewModel by viewModels()

    /**
     * The injected fields must be populated before onCreate builds the adapter, which reads
     * dateFormatter.
     */
    @Inject
    lateinit var eventTracker: ScheduledMessageStore

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var dataPresenter: MessageSendingService

    @Inject
    lateinit var itemListener: PermissionChecker
    /**
     * The same callback instance is registered with the dispatcher and invoked for the toolbar
     * home item, so system back and toolbar up behave alike.
     */
    private val onBackPressedCallback = BackPressCallback(this, 10)

    // Opens the contact screen once the exact-alarm settings screen returns
    private val requestScheduleAlarmPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            openContactScreen()
        }

    /**
     * lazy defers inflation until setContentView first reads binding, by which point
     * layoutInflater is usable.
     */
    val binding by lazy { ScheduleActivityBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar(binding.toolbar)
        binding.tvTitle.text = resources.getString(R.string.scheduled_messages)
        setHomeAsUpEnabled(true)

        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        binding.tvTitle.setTextColor(getColor(R.color.black_color))
        binding.toolbar.setNavigationIcon(UiPreferences.getBackIconResId())

        // The banner loads only when all three checks pass; any failed check hides flBottomAds.
        // For example, a user who is not ads-free, on a validated network, with enable_banner_ad
        // false, ends up with the frame GONE.
        if (UiPreferences(this).isAdsFree().not()) {
            val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
            ) {
                AdsInitializer.ensureInitialized()
                if (FirebaseManager.getFirebaseConfigBoolean("enable_banner_ad")) {
                    val screenName = AppHelpers.getScreenName(this)
                    AdsInitializer.ensureInitialized()
                    loadBanner(
                        this,
                        screenName,
                        bannerAdFrameLayout = binding.flBottomAds,
                        isAddHorizontally = false,
                        isParallel = false,
                        adFailedListener = IndexedActivityFunction(this, 1),
                        adFinishListener = IndexedActivityFunction(this, 2)
                    )
                } else {
                    val flBottomAds: View = binding.flBottomAds
                    if (flBottomAds.visibility != View.GONE) flBottomAds.visibility = View.GONE
                }
            } else {
                val flBottomAds: View = binding.flBottomAds
                if (flBottomAds.visibility != View.GONE) flBottomAds.visibility = View.GONE
            }
        } else {
            val flBottomAds: View = binding.flBottomAds
            if (flBottomAds.visibility != View.GONE) flBottomAds.visibility = View.GONE
        }

        // The ads-free and network checks are repeated here independently of the banner block
        // above, so a banner decision does not affect the interstitial preload.
        if (UiPreferences(this).isAdsFree().not()) {
            val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
            ) {
                // This is skipped when the stored open_from_reward_ad flag is set or the
                // enable_schedule_backpress_interstitial flag is off.
                if (!appPrefs.getBoolean("open_from_reward_ad") &&
                    FirebaseManager.getFirebaseConfigBoolean("enable_schedule_backpress_interstitial")
                ) {
                    val screenName = AppHelpers.getScreenName(this)
                    AdsInitializer.ensureInitialized()
                    loadInterstitialAd(
                        this,
                        screenName
                    )
                }
            }
        }

        binding.fabAdd.setOnClickListener {
            // Every tap goes through the exact-alarm check first rather than straight to the
            // contact screen.
            requestExactAlarmPermission()
        }

        // The adapter receives scheduledMessagesList while it is still empty; entries arrive later
        // through the view-model observer.
        scheduleMessagesAdapter = ScheduleMessagesAdapter(
            this,
            scheduledMessagesList,
            dateFormatter,
            ScheduleCallback(this, 2)
        )

        val linearLayoutManager = LinearLayoutManager(this)

        binding.recyclerView.apply {
            layoutManager = linearLayoutManager
            adapter = scheduleMessagesAdapter

            addOnScrollListener(ScrollListener(linearLayoutManager, this@ScheduleActivity, 3))
        }
        // Observation is tied to this activity's lifecycle, so updates stop arriving once it is
        // destroyed.
        scheduleMessagesViewModel.updatedScheduleMessage
            .observe(this, LiveDataObserver(ScheduleCallback(this, 1)))

        scheduleMessagesViewModel.observeScheduleMessages(this)
    }

    /**
     * Decides whether the exact-alarm settings screen is needed first. For example, on API 33
     * without access, the settings screen opens; on API 30, or when getSystemService returns null,
     * the contact screen opens straight away.
     */
    private fun requestExactAlarmPermission() {
        if (Build.VERSION.SDK_INT >= 31) { // Android 12 (API level 31)
            val alarmManager = getSystemService(AlarmManager::class.java)
            if (alarmManager != null && !alarmManager.canScheduleExactAlarms()) {
                if (UiPreferences(this).isAdsFree().not()) {
                    val connectivityManager =
                        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    if (connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
                    ) {
                        // The open-ad hold for the trip to the system screen is requested only
                        // under the same ads-free and validated-network conditions used elsewhere.
                        AdModuleController.with().setPreventOpenAdForSystemDialogAndShare()
                    }
                }
                // The package: URI points the settings screen at this app's own exact-alarm
                // toggle.
                val intent = Intent(
                    Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:$packageName")
                )
                // Posted before the launch and fires 1000 ms later whatever the user does on the
                // settings screen.
                Handler(Looper.myLooper()!!).postDelayed(ActionRunnable(this, 17), 1000L)
                // The result callback ignores the result code, so the contact screen opens whether
                // or not access was granted.
                requestScheduleAlarmPermissionLauncher.launch(intent)
            } else {
                openContactScreen()
            }
        } else {
            openContactScreen()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home item is routed through the back callback, and the super result is still
            // returned afterwards.
            android.R.id.home -> onBackPressedCallback.handleOnBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /** Continues once exact-alarm access is granted (MultiTaskCallback 17): as after the settings screen. */
    fun scheduleMessage() = openContactScreen()

    /**
     * Sets the scheduleClick preference before starting ContactActivity, then finishes so this
     * screen leaves the back stack. It is reached from the add button, from the settings-screen
     * result, and from scheduleMessage.
     */
    fun openContactScreen() {
        appPrefs.putBoolean(
            "scheduleClick", true
        )
        val intent = Intent(this, ContactActivity::class.java)
        // The shared intent setup is applied before the activity starts, so it affects how
        // ContactActivity is launched.
        IntentConfigurer.DEFAULT_INTENT_SETUP.invoke(intent)
        // A null options bundle behaves the same as startActivity(intent).
        startActivity(intent, null)
        finish()
    }

}
