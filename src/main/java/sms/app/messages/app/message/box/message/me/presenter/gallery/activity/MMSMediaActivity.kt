/*
 * Shows the media parts of an MMS thread in a swipeable pager, with save and share actions in the
 * toolbar menu. On create it checks the default SMS app status and the SMS and contacts
 * permissions. Only when those hold does loadIntentExtras read the thread and part ids and start
 * LoadMediaCoroutine on a background scope; otherwise it first asks for the missing role or
 * permissions. The list of parts, the adapter, partId and mediaPosition are shared with outside
 * pager callbacks through the companion's static accessors. Save and share both check storage
 * permission, then pass the part at mediaPosition to galleryViewModel.loadMediaPart, using a
 * MediaActionCallback mode to pick the action.
 */
package sms.app.messages.app.message.box.message.me.presenter.gallery.activity

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import com.selrabex.common.utilities.ads.AdModuleController
import javax.inject.Inject
import sms.app.messages.app.message.box.message.base_module.model.Conversation
import sms.app.messages.app.message.box.message.base_module.model.MmsPart
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import sms.app.messages.app.message.box.message.me.R
import androidx.activity.OnBackPressedCallback
import sms.app.messages.app.message.box.message.me.gallery.GalleryAdapter
import sms.app.messages.app.message.box.message.me.backpress.BackPressCallback
import sms.app.messages.app.message.box.message.me.callbacks.MultiTaskCallback
import androidx.core.app.ActivityCompat
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.me.binding.ActivityBinding2
import sms.app.messages.app.message.box.message.adlist.callback.DateFormatter
import sms.app.messages.app.message.box.message.adlist.callback.PermissionRequester
import sms.app.messages.app.message.box.message.me.helper.requestDefaultSmsApp
import sms.app.messages.app.message.box.message.me.logging.Logger2
import sms.app.messages.app.message.box.message.me.pager.MediaPageCallback
import sms.app.messages.app.message.box.message.me.pager.PageCallback
import sms.app.messages.app.message.box.message.me.permission.AndroidPermissionChecker
import sms.app.messages.app.message.box.message.me.presenter.gallery.viewmodel.GalleryViewModel
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository
import sms.app.messages.app.message.box.message.me.ui.BaseActivity
import sms.app.messages.app.message.box.message.me.ui.LoadMediaCoroutine
import sms.app.messages.app.message.box.message.me.ui.MediaActionCallback
import sms.app.messages.app.message.box.message.me.ui.Observer2

class MMSMediaActivity : BaseActivity() {

    companion object {
        /**
         * Starting page for mediaPosition, which is the first part in mmsList.
         */
        const val DEFAULT_INDEX = 0

        /** Read and written by the pager callbacks (me.pager), which hold the activity. */
        @JvmStatic
        fun getMmsList(activity: MMSMediaActivity): ArrayList<MmsPart> = activity.mmsList

        /**
         * Null until setupPager has created the adapter.
         */
        @JvmStatic
        fun getMediaAdapter(activity: MMSMediaActivity): GalleryAdapter? = activity.pagerAdapter

        @JvmStatic
        fun getPartId(activity: MMSMediaActivity): Long = activity.partId

        @JvmStatic
        fun getMediaPosition(activity: MMSMediaActivity): Int = activity.mediaPosition

        /**
         * No bounds check here. The menu handlers compare mediaPosition with mmsList.size before
         * indexing, so an out-of-range value makes save and share do nothing.
         */
        @JvmStatic
        fun setMediaPosition(activity: MMSMediaActivity, position: Int) {
            activity.mediaPosition = position
        }
    }

    /**
     * Inflated on first access, which is setContentView in onCreate. The NONE mode gives no
     * locking, so this must only be touched from the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBinding2.inflate(layoutInflater)
    }

    val galleryViewModel: GalleryViewModel by viewModels()
    /**
     * setupPager hands this same list instance to GalleryAdapter, so parts that others add through
     * getMmsList are what the pager shows.
     */
    private val mmsList: ArrayList<MmsPart> = arrayListOf()

    @Inject
    lateinit var mediaHelper: DateFormatter

    @Inject
    lateinit var actionBarHelper: ConversationRepository

    /**
     * Taken from the "partId" intent extra, or 0 when the extra is absent.
     */
    private var partId: Long = 0L
    private var mediaPosition = DEFAULT_INDEX
    private var threadId: Long = 0L
    private var convTitle: String? = null
    private var conversationData: Conversation? = null
    private lateinit var managePermissions: PermissionRequester
    private var pagerAdapter: GalleryAdapter? = null

    /**
     * One permission set serves every request here: onCreate, continueAfterResult (both with
     * request code 0) and the PermissionRequester built for save and share. It includes the
     * storage permissions that save and share check.
     */
    private val list: List<String> =
        listOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_SMS,
            Manifest.permission.SEND_SMS,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.RECEIVE_MMS,
            Manifest.permission.READ_PHONE_STATE
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.getRoot())
        // Loading needs either the default SMS role or the SMS permission, plus contacts in every
        // case. For example, a non-default app that holds both the SMS and contacts permissions
        // loads straight away.
        if ((AndroidPermissionChecker(this).isDefaultSmsApp()
              || AndroidPermissionChecker(this).hasSmsPermission())
            && AndroidPermissionChecker(this).hasContactsPermission()
        ) {
            loadIntentExtras()
        } else {
            // Ask to become the default SMS app first, then for the missing runtime permissions
            if (!AndroidPermissionChecker(this).isDefaultSmsApp())
                // The result arrives through defaultAppLauncher.
                requestDefaultSmsApp(this, defaultAppLauncher)
            else {
                // Reached only when the app is already the default SMS app but lacks SMS or
                // contacts permission.
                if (!AndroidPermissionChecker(this).hasSmsPermission() || !AndroidPermissionChecker(this).hasContactsPermission())
                    ActivityCompat.requestPermissions(
                        this, list.toTypedArray<String>(), 0
                    )
            }
        }
    }

    /**
     * Registered as a property initializer, so it runs during construction, before the activity is
     * started, as registerForActivityResult requires. Results go to a MultiTaskCallback with mode
     * 15.
     */
    private val defaultAppLauncher =
        registerForActivityResult(StartActivityForResult(), MultiTaskCallback(this, 15)::onActivityResult)

    /** The app became the default SMS app: the missing runtime permissions are asked for, else the media loads. */
    fun continueAfterResult() {
        if (!AndroidPermissionChecker(this).hasSmsPermission() || !AndroidPermissionChecker(this).hasContactsPermission())
            ActivityCompat.requestPermissions(this, list.toTypedArray<String>(), 0)
        else
            loadIntentExtras()
    }

    fun loadIntentExtras() {
        // With no intent there are no ids, so nothing is loaded.
        if (this.intent == null) return
        // A missing extra gives 0 for both ids.
        threadId = intent.getLongExtra("threadId", 0L)
        partId = intent.getLongExtra("partId", 0L)
        CoroutineLauncher.launch(
            CoroutineScopes.getBackgroundScope(), null, LoadMediaCoroutine(
                this@MMSMediaActivity, null
            ), 3
        )
    }

    /**
     * The LiveData is tied to this activity's lifecycle, so updates stop once it is destroyed.
     */
    fun observeThread() {
        galleryViewModel.getConversation(threadId)
            .observe(this@MMSMediaActivity, Observer2(MediaActionCallback(this, 0)))
    }

    fun setupPager() {
        // The adapter wraps mmsList itself, and the page-change callback and data observer
        // registered below both hold this activity.
        pagerAdapter = GalleryAdapter(this, mmsList)
        binding.viewPager.setAdapter(pagerAdapter)
        binding.viewPager.registerOnPageChangeCallback(PageCallback(this, 2))
        pagerAdapter?.registerAdapterDataObserver(MediaPageCallback(this))
    }

    /**
     * The same instance serves both the back dispatcher and the toolbar's home item, so both paths
     * behave alike.
     */
    private val onBackPressedCallback: OnBackPressedCallback = BackPressCallback(this, 6)

    fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbarTitle.text = convTitle
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Passing the activity as lifecycle owner makes the dispatcher remove the callback when
        // the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.gallery_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Toolbar up goes through the back callback rather than finishing the activity directly.
        if (item.itemId == android.R.id.home) onBackPressedCallback.handleOnBackPressed()
        else if (item.itemId == R.id.save) {
            if (AndroidPermissionChecker(this).hasStoragePermission()) {
                // Guards against a position past the end, for example when mmsList is still empty
                // before loading finishes.
                if (mediaPosition < mmsList.size) {
                    val mms = mmsList[mediaPosition]
                    galleryViewModel.loadMediaPart(mms.id, mms.messageId, MediaActionCallback(this, 1))
                }
            } else {
                // A new requester is built on each tap, using the same permission list as
                // onCreate.
                managePermissions = PermissionRequester(this, list, 0)
                // The ad-prevention flag is set only for users who are not ads-free, and only when
                // the active network is validated. With no active network, networkInfo is null and
                // the flag stays unset.
                if (!UiPreferences(this).isAdsFree()) {
                    val connectivityManager =
                        (this.getSystemService(Context.CONNECTIVITY_SERVICE)) as ConnectivityManager
                    val networkInfo =
                        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    // The system permission dialog must not trigger an app-open ad
                    if (networkInfo?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true)
                        AdModuleController.with().setPreventOpenAdForSystemDialogAndShare()
                }
                managePermissions.showPermissionDialog(true)
            }
        } else if (item.itemId == R.id.share) {
            if (AndroidPermissionChecker(this).hasStoragePermission()) {
                Logger2.debug("mediaPosition $mediaPosition")
                // The same bounds guard as in save. Only the MediaActionCallback mode differs (2
                // instead of 1).
                if (mediaPosition < mmsList.size) {
                    val part = mmsList[mediaPosition]
                    galleryViewModel.loadMediaPart(
                        part.id,
                        part.messageId,
                        MediaActionCallback(this, 2)
                    )
                }
            } else {
                // This permission path repeats the save branch exactly.
                managePermissions = PermissionRequester(this, list, 0)

                if (!UiPreferences(this).isAdsFree()) {
                    val connectivityManager =
                        (this.getSystemService(Context.CONNECTIVITY_SERVICE)) as ConnectivityManager
                    val networkInfo =
                        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    if (networkInfo?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true)
                        AdModuleController.with().setPreventOpenAdForSystemDialogAndShare()
                }
                managePermissions.showPermissionDialog(true)
            }
        }
        // Returns true for every item, handled or not, so menu items are never passed on to the
        // superclass.
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the adapter's players when the activity is destroyed. If setupPager never ran,
        // the adapter is null and nothing is released.
        pagerAdapter?.apply { releasePlayers() }
    }

}
