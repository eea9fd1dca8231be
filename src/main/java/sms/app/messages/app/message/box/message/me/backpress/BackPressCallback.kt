/*
 * Handles the back press for one screen per instance: each object stores a kind code and a target
 * at construction, and handleOnBackPressed() casts the target and runs the branch for that code.
 * Kind 0 pops a FragmentManager back stack. The other kinds act on a specific activity: they close
 * it, undo a UI state such as a selection or an open search, or show an interstitial ad. The ad
 * branches share a gate: the user must not be ads-free according to UiPreferences, and in all but
 * the settings branch the active network must report validated internet. When the gate fails, a
 * branch either calls finish() or starts HomeActivity.
 */
package sms.app.messages.app.message.box.message.me.backpress

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.fragment.app.FragmentManager
import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers
import sms.app.messages.app.message.box.message.me.adlist.NavigationHelper
import sms.app.messages.app.message.box.message.me.ads.AdsInitializer
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.backuplisteners.BackupBannerAction
import sms.app.messages.app.message.box.message.me.blocking.BlockingAdsLambda
import androidx.core.content.ContextCompat
import sms.app.messages.app.message.box.message.me.contact.search.ContactActivityAction
import sms.app.messages.app.message.box.message.me.defaultsim.DefaultSimBindingLambda
import sms.app.messages.app.message.box.message.me.ads3.showInterstitial
import sms.app.messages.app.message.box.message.me.navigation.BackPressHandler
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager
import sms.app.messages.app.message.box.message.me.schedule3.IndexedActivityFunction
import sms.app.messages.app.message.box.message.me.settings.SettingsInterstitialCallback
import sms.app.messages.app.message.box.message.me.starred2.StarredInterstitialCallback
import sms.app.messages.app.message.box.message.me.swipe.SwipeSettingsViewBinder
import sms.app.messages.app.message.box.message.me.themeactions.ThemeModeBindingFunction
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.me.widget2.WidgetBindingFactory
import sms.app.messages.app.message.box.message.me.presenter.about.AboutActivity
import sms.app.messages.app.message.box.message.me.presenter.backup.activity.BackupActivity
import sms.app.messages.app.message.box.message.me.presenter.block.activity.BlockingActivity
import sms.app.messages.app.message.box.message.me.presenter.contact.activity.ContactActivity
import sms.app.messages.app.message.box.message.me.presenter.conversationinfo.activity.ConversationInfoActivity
import sms.app.messages.app.message.box.message.me.presenter.gallery.activity.MMSMediaActivity
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity
import sms.app.messages.app.message.box.message.me.presenter.locale.activity.AppLanguageActivity
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity
import sms.app.messages.app.message.box.message.me.presenter.schedule.activity.ScheduleActivity
import sms.app.messages.app.message.box.message.me.presenter.search.activity.SearchActivity
import sms.app.messages.app.message.box.message.me.presenter.setting.SettingsActivity
import sms.app.messages.app.message.box.message.me.presenter.setting.defaultsim.DefaultSimActivity
import sms.app.messages.app.message.box.message.me.presenter.setting.notification.NotificationSettingsActivity
import sms.app.messages.app.message.box.message.me.presenter.setting.swipe.SwipeSettingsActivity
import sms.app.messages.app.message.box.message.me.presenter.setting.widget.WidgetActivity
import sms.app.messages.app.message.box.message.me.presenter.starred.activity.StarredActivity
import sms.app.messages.app.message.box.message.me.presenter.thememode.ThemeModeActivity

/**
 * One class serves many screens by switching on kind instead of subclassing. Each screen builds
 * its own instance with its activity and code. The two constructors pass different flags to
 * BackPressHandler: false for the FragmentManager form and true for the activity form.
 */
class BackPressCallback : BackPressHandler {


    /**
     * Selects the branch in handleOnBackPressed(). The runtime type of target must match it: 0
     * expects an FragmentManager, 1 to 17 expect the activity named in that branch, and any other value
     * falls to the ThemeModeActivity branch. A mismatch throws ClassCastException when back is
     * pressed, not when this object is built.
     */
    val kind: Int

    /**
     * Fragment form: kind is fixed at 0, so a back press pops this manager's back stack. It passes
     * false to the superclass constructor, unlike the activity form.
     */
    constructor(fragment: FragmentManager) : super(false) {
        this.kind = 0
        this.target = fragment
    }

    /**
     * Activity form: the caller picks kind and must pass the activity type that kind's branch
     * casts to. For example, kind 8 pairs with an AppLanguageActivity and kind 12 with a
     * SettingsActivity.
     */
    constructor(
        activity: MessageBaseActivity,
        kind: Int
    ) : super(true) {
        this.kind = kind
        this.target = activity
    }

    /**
     * Typed Any because it holds either a FragmentManager or an activity. It is assigned once, in
     * whichever constructor runs, and its type is checked only by the casts in
     * handleOnBackPressed().
     */
    val target: Any


    /**
     * No branch calls super, so the chosen branch is the whole response to the press. A branch
     * that only resets state (a selection, the search field, the drawer) leaves the screen open
     * until the next press.
     */
    public override fun handleOnBackPressed() {
        when (this.kind) {
            // popBackStackImmediate() pops synchronously. Its Boolean result, which is false when
            // there is nothing to pop, is ignored, so a press on an empty stack has no effect
            // here.
            0 -> {
                (this.target as FragmentManager).popBackStackImmediate()

            }

            // The about screen has no ad or state to reset, so it only closes.
            1 -> {
                (this.target as AboutActivity).finish()

            }

            2 -> {
                val backupActivity = target as BackupActivity

                val sharedPref = UiPreferences(backupActivity )
                // Three gates must pass for an ad: the user is not ads-free, the network is
                // validated, and the screen was not opened from a reward ad. If any gate fails,
                // the activity finishes directly.
                if (!sharedPref.isAdsFree()) {
                    val connectivityManager =
                        backupActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // getNetworkCapabilities returns null when there is no active network, so the
                    // null check below sends an offline device to finish().
                    val capabilities =
                        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    // NET_CAPABILITY_VALIDATED also rejects networks the system has not confirmed
                    // reach the internet, such as a captive portal.
                    if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {

                        // open_from_reward_ad is read from appPrefs. When it is true, the screen
                        // closes without showing another interstitial.
                        if (backupActivity .appPrefs.getBoolean("open_from_reward_ad")) {
                            backupActivity .finish()
                        } else {
                            val screenName = AppHelpers.getScreenName(backupActivity )
                            // ensureInitialized() runs immediately before every showInterstitial
                            // call in this class.
                            AdsInitializer.ensureInitialized()
                            // This branch does not call finish() on the ad path; what happens next
                            // is left to showInterstitial and the lambda passed as onAdClicked.
                            // The value of enable_backup_backpress_interstitial from
                            // FirebaseManager is passed as forShowOnLoad.
                            showInterstitial(
                                backupActivity,
                                screenName,
                                forShowOnLoad = FirebaseManager.getBoolean("enable_backup_backpress_interstitial"),
                                onAdClicked = { BackupBannerAction(backupActivity ,3).invoke() }
                            )

                        }

                    } else {
                        backupActivity .finish()
                    }
                }
                else {
                    backupActivity .finish()
                }

            }

            3 -> {
                val blockingActivity = target as BlockingActivity
                // While the selection toolbar is active, back only clears the adapter selection.
                // The screen stays open and no ad is considered.
                if (blockingActivity.isSelectionToolbar) {
                    blockingActivity.clearAdapterSelection()
                }
                else {

                    val sharedPref = UiPreferences(blockingActivity )

                    if (!sharedPref.isAdsFree()) {
                        val connectivityManager =
                            blockingActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val capabilities =
                            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                        // Unlike the backup branch, there is no open_from_reward_ad check, so
                        // every online user who is not ads-free takes the interstitial path.
                        if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {

                            val screenName = AppHelpers.getScreenName(blockingActivity)
                            AdsInitializer.ensureInitialized()
                            showInterstitial(
                                blockingActivity,
                                screenName,
                                forShowOnLoad = FirebaseManager.getBoolean("enable_block_backpress_interstitial"),
                                onAdClicked = { BlockingAdsLambda(
                                    blockingActivity,
                                    3
                                ).invoke() }
                            )

                        } else {
                            // Offline fallback: finish only when NavigationHelper reports an
                            // earlier screen. Otherwise HomeActivity is started, and this activity
                            // is not finished here.
                            if (NavigationHelper.hasPreviousScreen(blockingActivity)) {
                                blockingActivity.finish()
                            } else {
                                val intent = Intent(blockingActivity, HomeActivity::class.java)
                                blockingActivity.startActivity(intent, null)
                            }
                        }
                    }
                    else {

                        // Same previous-screen test as the offline case, applied to ads-free
                        // users.
                        if (NavigationHelper.hasPreviousScreen(blockingActivity)) {
                            blockingActivity.finish()
                        } else {
                            val intent = Intent(blockingActivity, HomeActivity::class.java)
                            blockingActivity.startActivity(intent, null)
                        }
                    }





                }
            }

            4 -> {
                val contactActivity = target as ContactActivity



                // scheduleClick is cleared on every back press from this screen, before the ad
                // decision. It is therefore reset whether the screen closes or an ad is shown.
                contactActivity.appPrefs.putBoolean("scheduleClick", false)

                val connectivityManager =
                    contactActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val capabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)


                // Here the network is tested before the ads-free flag. Because && short-circuits,
                // UiPreferences is built only when the network is validated, but the capabilities
                // lookup runs even for ads-free users.
                if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) && !UiPreferences(contactActivity ).isAdsFree()) {
                    val screenName = AppHelpers.getScreenName(contactActivity)
                    AdsInitializer.ensureInitialized()
                    showInterstitial(
                        contactActivity,
                        screenName,
                        forShowOnLoad = FirebaseManager.getBoolean("enable_contact_backpress_interstitial"),
                        onAdClicked = { ContactActivityAction(contactActivity,4).invoke() }
                    )

                } else {
                    // Covers offline, unvalidated and ads-free users alike. This screen has no
                    // reward-ad check and no HomeActivity fallback.
                    contactActivity.finish()
                }

            }

            5 -> {
                val resultIntent = Intent()
                // strTitle is read from a static field on ConversationInfoActivity, not from the
                // target instance.
                resultIntent.putExtra("title", ConversationInfoActivity.strTitle)
                val conversationInfoActivity: Activity = target as ConversationInfoActivity

                // setResult must come before finish() so the title extra reaches the caller that
                // started this activity for a result.
                conversationInfoActivity.setResult(Activity.RESULT_OK, resultIntent)
                conversationInfoActivity.finish()
            }

            // The media screen closes with no result and no ad.
            6 -> {
                val mmsMediaActivity = target as MMSMediaActivity
                mmsMediaActivity.finish()
            }

            7 -> {
                val homeActivity = target as HomeActivity
                // Checks run in priority order: open drawer, active selection, archive view, then
                // the default handler. Only the first match acts, so with the drawer open, a
                // selection is left untouched by this press.
                if (homeActivity.binding.drawerLayout.isOpen) {
                    homeActivity.collapseSearchIfOpen()
                } else if (HomeActivity.isSelectionToolbar(homeActivity)) {
                    homeActivity.resetConversationList()
                } else if (homeActivity.isArchiveMenu) {
                    // findViewHolderForLayoutPosition returns null when position 0 is not laid
                    // out. In that case selecting item 0 is skipped, but the active conversations
                    // are still shown below.
                    if (homeActivity.binding.navigation.list.findViewHolderForLayoutPosition(0) != null) {
                        // A null adapter raises the same exception type Kotlin uses for an unset
                        // lateinit, so the failure reports navMenuAdapter as uninitialised.
                        val navMenuAdapter = HomeActivity.getNavMenuAdapter(homeActivity)
                            ?: throw UninitializedPropertyAccessException("lateinit property navMenuAdapter has not been initialized")
                        navMenuAdapter.onItemSelected(0, false)
                    }
                    homeActivity.showActiveConversations()
                } else {
                    // A normal back press from the home screen is delegated to
                    // HomeActivity.handleBackPress.
                    HomeActivity.handleBackPress(homeActivity)
                }
            }

            8 -> {
                val appLanguageActivity = target as AppLanguageActivity
                // A visible search field means back closes the search instead of leaving the
                // screen. The field is hidden, the title is shown again, and the search icon and
                // its tint are reset.
                if (appLanguageActivity.binding.toolbarSearch.visibility == View.VISIBLE) {
                    appLanguageActivity.binding.toolbarSearch.visibility = View.GONE
                    appLanguageActivity.binding.toolbarTitle.visibility = View.VISIBLE
                    appLanguageActivity.binding.toolbarIvSearch.setImageResource(R.drawable.ic_search)
                    appLanguageActivity.binding.toolbarIvSearch.imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            appLanguageActivity,
                            R.color.search_text_hint_color
                        )
                    )
                    // The keyboard is hidden from the search field before the field's text is
                    // cleared.
                    CoroutineLauncher.hideKeyboard(appLanguageActivity.binding.toolbarSearch)

                    // Clearing the text and then re-running the adapter's filter with the same
                    // empty constraint keeps the list in step with the emptied field.
                    appLanguageActivity.binding.toolbarSearch.setText("")
                    val languageAdapter = AppLanguageActivity.getLanguageAdapter(appLanguageActivity)
                        ?: throw UninitializedPropertyAccessException("lateinit property languageAdapter has not been initialized")
                    languageAdapter.filter.filter("")

                } else {

                    // Leaving the screen depends on the origin. If NavigationHelper reports an
                    // earlier screen, this one finishes.
                    if (NavigationHelper.hasPreviousScreen(appLanguageActivity)) {
                        appLanguageActivity.finish()
                    } else {
                        // With no earlier screen, a launch whose comeFrom equals from_splash
                        // triggers btnContinue's click listener, so back acts like pressing
                        // continue. Any other origin starts HomeActivity without finishing this
                        // activity.
                        if (AppLanguageActivity.getComeFrom(
                                appLanguageActivity
                            ) == "from_splash"
                        ) {
                            appLanguageActivity.binding.btnContinue.performClick()

                        } else {
                            val intent = Intent(appLanguageActivity, HomeActivity::class.java)
                            appLanguageActivity.startActivity(intent, null)
                        }

                    }
                }
            }

            9 -> {
                // The compose screen's back press is handled entirely by
                // ComposeActivity.onScheduleClick; nothing else runs here.
                ComposeActivity.onScheduleClick(target as ComposeActivity)

            }

            10 -> {
                val scheduleActivity = target as ScheduleActivity

                val sharedPref = UiPreferences(scheduleActivity )
                // Same three gates as the backup branch: ads-free status, a validated network and
                // open_from_reward_ad. Every path where a gate fails ends in finish().
                if (!sharedPref.isAdsFree()) {
                    val connectivityManager =
                        scheduleActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val capabilities =
                        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {

                        if (scheduleActivity .appPrefs.getBoolean("open_from_reward_ad")) {
                            scheduleActivity .finish()
                        } else {
                            val screenName = AppHelpers.getScreenName(scheduleActivity )
                            AdsInitializer.ensureInitialized()
                            // As in the other ad branches, finish() is not called here after the
                            // interstitial request.
                            showInterstitial(
                                scheduleActivity,
                                screenName,
                                forShowOnLoad = FirebaseManager.getBoolean("enable_schedule_backpress_interstitial"),
                                onAdClicked = { IndexedActivityFunction(scheduleActivity ,3).invoke() }
                            )

                        }

                    } else {
                        scheduleActivity .finish()
                    }
                }
                else {
                    scheduleActivity .finish()
                }

            }

            11 -> {
                val searchActivity = target as SearchActivity
                searchActivity.finish()
            }

            12 -> {
                val settingsActivity = target as SettingsActivity

                val sharedPref = UiPreferences(settingsActivity )
                // The settings branch has no connectivity check, so a user who is not ads-free
                // always takes the interstitial path, online or offline.
                if (!sharedPref.isAdsFree()) {
                    val screenName = AppHelpers.getScreenName(settingsActivity )
                    AdsInitializer.ensureInitialized()
                    showInterstitial(
                        settingsActivity,
                        screenName,
                        forShowOnLoad = FirebaseManager.getBoolean("enable_settings_backpress_interstitial"),
                        onAdClicked = { SettingsInterstitialCallback(settingsActivity ,4).invoke() }
                    )

                } else {
                    // Ads-free users get the previous-screen test: finish if NavigationHelper
                    // reports an earlier screen, otherwise start HomeActivity.
                    if (NavigationHelper.hasPreviousScreen(settingsActivity)) {
                        settingsActivity.finish()

                    } else {
                        val intent = Intent(settingsActivity, HomeActivity::class.java)
                        settingsActivity.startActivity(intent, null)
                    }
                }
            }

            13 -> {
                val defaultSimActivity = target as DefaultSimActivity
                val sharedPref = UiPreferences(defaultSimActivity )
                // Only two gates apply here, ads-free status and a validated network. There is no
                // reward-ad check, and every fallback is a plain finish().
                if (!sharedPref.isAdsFree()) {
                    val connectivityManager =
                        defaultSimActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val capabilities =
                        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {

                        val screenName = AppHelpers.getScreenName(defaultSimActivity )
                        AdsInitializer.ensureInitialized()
                        showInterstitial(
                            defaultSimActivity,
                            screenName,
                            forShowOnLoad = FirebaseManager.getBoolean("enable_set_default_sim_backpress_interstitial"),
                            onAdClicked = { DefaultSimBindingLambda(defaultSimActivity ,3).invoke() }
                        )

                    } else {
                        defaultSimActivity .finish()
                    }
                }
                 else {
                    defaultSimActivity .finish()
                }
            }

            14 -> {
                val notificationSettingsActivity = target as NotificationSettingsActivity
                // The notification settings screen never shows an ad. Back returns to an earlier
                // screen, or starts HomeActivity when there is none.
                if (NavigationHelper.hasPreviousScreen(notificationSettingsActivity)) {
                    notificationSettingsActivity.finish()
                } else {
                    val intent = Intent(notificationSettingsActivity, HomeActivity::class.java)
                    notificationSettingsActivity.startActivity(intent, null)
                }
            }

            15 -> {
                val swipeSettingsActivity = target as SwipeSettingsActivity
                val sharedPref = UiPreferences(swipeSettingsActivity )

                // Mirrors the backup branch, including the open_from_reward_ad check that skips
                // the ad.
                if (!sharedPref.isAdsFree()) {
                    val connectivityManager =
                        swipeSettingsActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val capabilities =
                        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                        if (swipeSettingsActivity .appPrefs.getBoolean("open_from_reward_ad")) {
                            swipeSettingsActivity .finish()
                        } else {
                            val screenName = AppHelpers.getScreenName(swipeSettingsActivity )
                            AdsInitializer.ensureInitialized()
                            showInterstitial(
                                swipeSettingsActivity,
                                screenName,
                                forShowOnLoad = FirebaseManager.getBoolean("enable_swipe_backpress_interstitial"),
                                onAdClicked = { SwipeSettingsViewBinder(swipeSettingsActivity,3).invoke() }
                            )
                        }

                    } else {
                        swipeSettingsActivity .finish()
                    }
                }
                else {
                    swipeSettingsActivity .finish()
                }

            }

            16 -> {
                val widgetActivity = target as WidgetActivity
                val sharedPref = UiPreferences(widgetActivity )
                // Mirrors the backup branch, with the widget flag from FirebaseManager.
                // WidgetBindingFactory receives 1 as its second argument.
                if (!sharedPref.isAdsFree()) {
                    val connectivityManager =
                        widgetActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val capabilities =
                        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {

                        if (widgetActivity .appPrefs.getBoolean("open_from_reward_ad")) {
                            widgetActivity .finish()
                        } else {
                            val screenName = AppHelpers.getScreenName(widgetActivity )
                            AdsInitializer.ensureInitialized()
                            showInterstitial(
                                widgetActivity,
                                screenName,
                                forShowOnLoad = FirebaseManager.getBoolean("enable_widget_backpress_interstitial"),
                                onAdClicked = { WidgetBindingFactory(widgetActivity ,1).invoke() }
                            )

                        }

                    } else {
                        widgetActivity .finish()
                    }
                }
                 else {
                    widgetActivity .finish()
                }
            }

            17 -> {
                val starredActivity = target as StarredActivity
                val sharedPref = UiPreferences(starredActivity )
                // Same two gates as the default-SIM branch, using the starred interstitial flag.
                if (!sharedPref.isAdsFree()) {
                    val connectivityManager =
                        starredActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val capabilities =
                        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {

                        val screenName = AppHelpers.getScreenName(starredActivity )
                        AdsInitializer.ensureInitialized()
                        showInterstitial(
                            starredActivity,
                            screenName,
                            forShowOnLoad = FirebaseManager.getBoolean("enable_starred_backpress_interstitial"),
                            onAdClicked = { StarredInterstitialCallback(starredActivity,3).invoke() }
                        )

                    } else {
                        starredActivity .finish()
                    }
                }
                 else {
                    starredActivity .finish()
                }


            }

            else -> {
                // Catch-all branch for the theme screen. It is gated like the default-SIM branch
                // and has no reward-ad check.
                val themeModeActivity = target as ThemeModeActivity

                val sharedPref = UiPreferences(themeModeActivity )
                if (!sharedPref.isAdsFree()) {
                    val connectivityManager =
                        themeModeActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val capabilities =
                        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    // Offline, unvalidated and ads-free users all reach finish(). Only the
                    // validated, not-ads-free case requests the app-theme interstitial.
                    if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {

                        val screenName = AppHelpers.getScreenName(themeModeActivity)
                        AdsInitializer.ensureInitialized()
                        showInterstitial(
                            themeModeActivity,
                            screenName,
                            forShowOnLoad = FirebaseManager.getBoolean("enable_app_theme_backpress_interstitial"),
                            onAdClicked = { ThemeModeBindingFunction(
                                themeModeActivity,
                                3
                            ).invoke() }
                        )

                    } else {
                        themeModeActivity.finish()
                    }
                }
                else {
                    themeModeActivity.finish()
                }
            }
        }
    }
}
