/*
 * Shows the starred messages in a RecyclerView fed by StarredMessagesViewModel. onCreate sets up
 * the toolbar, loads ads for online non-ad-free users and builds the adapter over the activity's
 * starredConvList before subscribing to the view model. Each view-model update goes to a
 * StarredListUpdater built with 1, while adapter callbacks use one built with 2. The companion
 * object lets outside code reach the adapter, the list, the ad map and the first-call flag.
 * Toolbar navigation and system back end in finish(), as does the home menu item.
 */
package sms.app.messages.app.message.box.message.me.presenter.starred.activity

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import sms.app.messages.app.message.box.message.base_module.model.Starred
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.starred.StarredAdapter
import sms.app.messages.app.message.box.message.me.ads3.loadBanner
import sms.app.messages.app.message.box.message.me.ads3.loadInterstitialAd
import sms.app.messages.app.message.box.message.me.ads.AdsInitializer
import androidx.activity.OnBackPressedCallback
import sms.app.messages.app.message.box.message.me.starred2.StarredBaseActivity
import sms.app.messages.app.message.box.message.me.starred2.StarredListUpdater
import androidx.core.content.ContextCompat
import sms.app.messages.app.message.box.message.me.binding.ActivityStarredBinding
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.presenter.starred.viewmodel.StarredMessagesViewModel
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager
import sms.app.messages.app.message.box.message.me.blocking.ScrollListener
import sms.app.messages.app.message.box.message.adlist.callback.DateFormatter
import sms.app.messages.app.message.box.message.me.utils.getScreenName

/**
 * Displays all starred messages in a single list and manages UI updates.
 */
class StarredActivity : StarredBaseActivity() {

    /**
     * Each accessor takes the activity as an argument, which lets callers reach the private
     * adapter and the private isFirstTimeCall field.
     */
    companion object {
        @JvmStatic
        fun getAdItemList(activity: StarredActivity): MutableMap<Int, Starred> = activity.adItemList

        @JvmStatic
        fun getStarredConvList(activity: StarredActivity): ArrayList<Starred> = activity.starredConvList

        @JvmStatic
        fun isFirstTimeCall(activity: StarredActivity): Boolean = activity.isFirstTimeCall

        @JvmStatic
        fun markFirstTimeCall(activity: StarredActivity) {
            activity.isFirstTimeCall = true
        }

        @JvmStatic
        fun getStarredMessageAdapter(activity: StarredActivity): StarredAdapter = activity.starredMessageAdapter
    }

    private lateinit var starredMessageAdapter: StarredAdapter
    val binding by lazy {
        ActivityStarredBinding.inflate(layoutInflater)
    }
    var starredConvList: ArrayList<Starred> = arrayListOf()
    /**
     * Must be assigned before onCreate builds the adapter; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dateFormatter: DateFormatter

    /** ViewModel for the starred messages screen. */
    private val starredViewModel: StarredMessagesViewModel by ViewModelLazy(
        StarredMessagesViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    /**
     * Starts false; only markFirstTimeCall changes it, and only ever to true.
     */
    private var isFirstTimeCall = false

    val adItemList = kotlin.collections.mutableMapOf<Int, Starred>()

    /** Handles back presses for this screen. */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    /** Sets up the toolbar, the ads and the starred messages list. */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbarBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.toolbarBinding.title.text = resources.getString(R.string.starred_act_title).toString()
        val wColor = ContextCompat.getColor(this, R.color.black_color)
        binding.toolbarBinding.title.setTextColor(wColor)
        val preferencesBackIcon = UiPreferences.getBackIconResId()
        binding.toolbarBinding.toolbar.setNavigationIcon(preferencesBackIcon)
        binding.toolbarBinding.toolbar.setNavigationOnClickListener {
            onBackPressedCallback.handleOnBackPressed()
        }
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        // With no active network the capabilities are null, which fails the == true test and hides
        // the ad container. Each ad loads only when its remote flag is on.
        val conManager = this.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val network: NetworkCapabilities? =
            conManager.getNetworkCapabilities(conManager.getActiveNetwork())

        if (network?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
            && !UiPreferences(this).isAdsFree()
        ) {
            AdsInitializer.initialize()
            if (FirebaseManager
                    .isEnableAd("enable_banner_ad")) loadBanner(
                this,
                getScreenName(this),
                bannerAdFrameLayout = binding.adsLay,
                adFinishListener = {

                },
                adFailedListener = {
                }
            )
            AdsInitializer.initialize()
            if (FirebaseManager
                    .isEnableAd("enable_starred_backpress_interstitial")) loadInterstitialAd(
                this@StarredActivity,
                getScreenName(this@StarredActivity)
            )
        } else {
            if (binding.adsLay.visibility != View.GONE) {
                binding.adsLay.visibility = View.GONE
            }
        }

        // Each adapter callback constructs a fresh StarredListUpdater with 2 and invokes it with
        // the callback's argument.
        val starredConversationList = starredConvList
        starredMessageAdapter = StarredAdapter(
            this,
            starredConversationList,
            dateFormatter,
        ) { StarredListUpdater(this, 2)(it) }

        // The same layout manager instance is given to both the scroll listener and the
        // RecyclerView.
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addOnScrollListener(
            ScrollListener(layoutManager, this, 4)
        )

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = starredMessageAdapter

        // The LiveData observer is tied to this activity's lifecycle, so updates arrive only while
        // it is at least STARTED, and it is removed on destroy.
        starredViewModel.observeStarredConv(this)
        val listUpdater = StarredListUpdater(this, 1)
        starredViewModel.updateStarredConv.observe(this) {
            listUpdater(it)
        }
    }

    /** Handles the Toolbar back button (up navigation). Mirrors the system back behavior. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Other items fall straight through to super. The home item reaches super too, after the
        // activity has been finished.
        when (item.itemId) {
            R.id.home -> {
                onBackPressedCallback.handleOnBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
