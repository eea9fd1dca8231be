/*
 * Drives the conversation search screen. Each non-empty edit of the toolbar field launches a
 * SearchSubmitLoader on a background scope with the text, this activity and the binding. Clearing
 * the field empties the results and shows the recent-conversations list instead. onCreate sets up
 * the views, the result adapter, the cancel button and a banner ad, which is loaded only on a
 * validated network for users who are not ads-free. onResume rebuilds the recent list and asks the
 * view model to load recent conversations. The companion gives other code access to private state,
 * and its adapter getters return null until the adapters exist.
 */
package sms.app.messages.app.message.box.message.me.presenter.search.activity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import sms.app.messages.app.message.box.message.base_module.model.Conversation
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.binding.SearchActivityBinding
import sms.app.messages.app.message.box.message.me.common.customviews.NoScrollLinearLayoutManager
import sms.app.messages.app.message.box.message.me.events.EmptyRecordD
import sms.app.messages.app.message.box.message.me.events.MessageEvent
import sms.app.messages.app.message.box.message.me.navigation.BackPressHandler
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.me.extensions.showKeyboard
import sms.app.messages.app.message.box.message.me.ads3.loadBanner
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager
import sms.app.messages.app.message.box.message.me.ads.AdsInitializer
import sms.app.messages.app.message.box.message.me.filters.TextInputFilter
import sms.app.messages.app.message.box.message.me.search.SearchActivityBase
import sms.app.messages.app.message.box.message.me.search.SearchClickHandler
import sms.app.messages.app.message.box.message.me.searchui.SearchSubmitLoader
import sms.app.messages.app.message.box.message.me.search3.RecentConversationsAdapter
import sms.app.messages.app.message.box.message.me.search3.SearchResultsAdapter
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers
import sms.app.messages.app.message.box.message.adlist.callback.DateFormatter
import sms.app.messages.app.message.box.message.me.presenter.search.viewmodel.SearchViewModel

class SearchActivity : SearchActivityBase() {

    /**
     * Lazy, so the layout is inflated the first time it is accessed, which is setContentView in
     * onCreate.
     */
    val binding: SearchActivityBinding by lazy { SearchActivityBinding.inflate(layoutInflater) }

    private val searchViewModel: SearchViewModel by viewModels()



    //Dependencies
    lateinit var dateFormatter: DateFormatter


    private val conversationList = java.util.ArrayList<Conversation>()
    /**
     * Holds the length of the last non-empty query, for example 3 after typing "abc". Clearing the
     * field does not reset it.
     */
    private var searchTextLength = EMPTY_LENGTH

    private lateinit var searchAdapter: SearchResultsAdapter
    private lateinit var recentAdapter: RecentConversationsAdapter

    /**
     * Called directly from the toolbar navigation click, so the up arrow simply finishes the
     * activity.
     */
    private val onBackPressedCallback = object : BackPressHandler(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }


    /**
     * Only EmptyRecordD re-runs the search. It uses the trimmed field text, so "  hi " searches
     * "hi", while the text watcher passes the text untrimmed.
     */
    override fun handleEvents(event: MessageEvent) {
        if (event is EmptyRecordD) {
            val query = binding.toolbarSearch.text.toString().trim()
            CoroutineLauncher.launch(
                CoroutineScopes.background,
                null,
                SearchSubmitLoader(query, this, binding, null)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar) // Set up the toolbar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val iconResId: Int = UiPreferences.getBackIconResId()
        binding.toolbar.setNavigationIcon(iconResId) // Set the back button icon
        // The cancel icon starts visible only if the field already holds text at creation.
        binding.ivCancel.isVisible = binding.toolbarSearch.text.toString().length > 0
        // Initial state before any query: the hint message is shown and the result list is hidden.
        binding.empty.isVisible = true
        binding.empty.text = getString(R.string.your_conversations_will_appear_here)
        binding.recyclerView1.isVisible = false



        // The result adapter's click handler uses mode 2. The recent list uses 0 and the
        // view-model callback uses 1.
        searchAdapter = SearchResultsAdapter(this, dateFormatter, SearchClickHandler(this, 2))
        binding.recyclerView1.run {
            adapter = searchAdapter
        }
        // Assigning the array replaces any filters the field already had.
        binding.toolbarSearch.filters = arrayOf<InputFilter>(TextInputFilter())
        binding.toolbarSearch.showKeyboard()
        binding.toolbarSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Every change launches its own loader, so fast typing can start several searches one
            // after another.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s.toString()
                if (text.isNotEmpty()) {
                    searchTextLength = text.length
                    binding.ivCancel.isGone = false
                    binding.recentView.isGone = true
                    binding.recyclerView1.isGone = false
                    CoroutineLauncher.launch(
                        CoroutineScopes.background,
                        null,
                        SearchSubmitLoader(text, this@SearchActivity, binding, null)
                    )
                } else {
                    // Empty text restores the recent view and clears stale results, so old matches
                    // never show under an empty query.
                    binding.ivCancel.isGone = true
                    searchAdapter.setResults(ArrayList<Any>())
                    binding.recyclerView1.isGone = true
                    binding.recentView.isGone = false
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })


        binding.toolbar.setNavigationOnClickListener { onBackPressedCallback.handleOnBackPressed() }
        // setText("") also fires onTextChanged with empty text, which runs the same hide-and-clear
        // steps. The lines after it repeat that work.
        binding.ivCancel.setOnClickListener {
            if (binding.toolbarSearch.text!!.isNotEmpty()) {
                binding.toolbarSearch.setText("")
                binding.ivCancel.isGone = true
                searchAdapter.setResults(ArrayList<Any>())
                binding.recyclerView1.isGone = true
                binding.recentView.isGone = false
            }
        }


        var showMaxAd = false


        // If there is no active network, getNetworkCapabilities yields null. The null-safe check
        // below then fails and the ad container is hidden.
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var networkCapabilities: NetworkCapabilities? = null
        networkCapabilities = cm.getNetworkCapabilities(cm.activeNetwork)

        // Check if the active network has validated internet access
        if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true) {
            // The banner is requested only when the preference does not report an ads-free user.
            if (UiPreferences(this).isAdsFree != true) {

                val screenName = AppHelpers.getScreenName(this)
                val keyForStatus = FirebaseManager.defaultStatus

                val configSettings = AdsInitializer.remoteConfig
                // The remote flag "enable_banner_ad" decides whether the banner is requested as
                // adaptive.
                showMaxAd = FirebaseManager.getFirebaseConfigBoolean("enable_banner_ad")
                val spannerBinding: FrameLayout = binding.adsLay

                loadBanner(this, screenName, isAdaptive = showMaxAd, bannerAdFrameLayout = spannerBinding, adFinishListener = {}, adFailedListener = {})

            } else {
                // The container is hidden both for ads-free users and when there is no validated
                // network, so no empty ad space remains.
                if (binding.adsLay.isGone != true) {
                    binding.adsLay.isGone = true
                }
            }
        } else {
            if (binding.adsLay.isGone != true) {
                binding.adsLay.isGone = true
            }
        }

    }



    /**
     * This runs on every resume, so a new layout manager and adapter replace the previous ones
     * each time. getRecentAdapter then returns the newest adapter.
     */
    override fun onResume() {
        super.onResume()

        // custom LinearLayoutManager
        val layoutManager = NoScrollLinearLayoutManager()
        layoutManager.reverseLayout = false

        binding.run {
            recentView.layoutManager = layoutManager
            recentView.isNestedScrollingEnabled = false
            // Suppressing layout makes the RecyclerView ignore layout requests and scroll calls
            // until it is unsuppressed. Together with nested scrolling being off, the recent list
            // does not scroll by itself.
            recentView.suppressLayout(true)

            recentAdapter = RecentConversationsAdapter(SearchClickHandler(this@SearchActivity, 0))

            recentView.adapter = recentAdapter
        }


        // The handler is cast to a function type and receives the loaded conversations. The cast
        // throws ClassCastException at runtime if SearchClickHandler is not such a function.
        searchViewModel.loadRecentConversations(
            100,
            SearchClickHandler(this@SearchActivity, 1) as (List<Conversation>) -> Unit)
    }

    companion object{
        /**
         * Starting value for searchTextLength before anything is typed.
         */
        const val EMPTY_LENGTH = 0

        @JvmStatic
        fun getConversationList(activity: SearchActivity): java.util.ArrayList<Conversation> = activity.conversationList

        @JvmStatic
        fun getRecentAdapter(activity: SearchActivity): RecentConversationsAdapter? =
            if (activity::recentAdapter.isInitialized) activity.recentAdapter else null

        @JvmStatic
        fun getSearchAdapter(activity: SearchActivity): SearchResultsAdapter? =
            if (activity::searchAdapter.isInitialized) activity.searchAdapter else null

        @JvmStatic
        fun getSearchTextLength(activity: SearchActivity): Int = activity.searchTextLength

        @JvmStatic
        fun getSearchViewModel(activity: SearchActivity): SearchViewModel = activity.searchViewModel

        /**
         * Lets outside code overwrite the stored query length, for example from the search loader.
         */
        @JvmStatic
        fun setSearchTextLength(activity: SearchActivity, length: Int) {
            activity.searchTextLength = length
        }
    }


}
