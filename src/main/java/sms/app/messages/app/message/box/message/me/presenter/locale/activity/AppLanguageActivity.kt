/*
 * Shows a list of app languages, built from per-country string-array resources, with a toolbar
 * search field and a banner ad. onCreate sets up the toolbar and continue button according to the
 * "comeFrom" intent extra, then builds languageList once: a "Suggestion" section for the stored
 * country (or "us"), then an "Available" section holding every other language, sorted. In each
 * section the current selection is moved just under the header, and the result is deduplicated by
 * country code before it is handed to LanguageAdapter. The companion's static helpers let code
 * outside the class read and change the activity's private state. continueClick saves
 * selectedLanguage, applies it as the app locale and moves on to SetAsDefaultScreenActivity.
 */
package sms.app.messages.app.message.box.message.me.presenter.locale.activity

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import java.util.Locale
import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity
import sms.app.messages.app.message.box.message.base_module.model.Language
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.language.adapter.LanguageAdapter
import sms.app.messages.app.message.box.message.me.ads.AdsInitializer
import sms.app.messages.app.message.box.message.me.backpress.BackPressCallback
import sms.app.messages.app.message.box.message.me.ads3.loadBanner
import sms.app.messages.app.message.box.message.me.binding.AppLanguageBinding
import sms.app.messages.app.message.box.message.me.callbacks.LanguageClickListener
import sms.app.messages.app.message.box.message.me.callbacks.QueryBuilders
import androidx.core.content.ContextCompat
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.appsupport.trackLanguageClick
import sms.app.messages.app.message.box.message.me.dialog.DialogActions
import sms.app.messages.app.message.box.message.me.events2.DispatchLambda
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager
import sms.app.messages.app.message.box.message.me.navigation.BackPressHandler
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers
import sms.app.messages.app.message.box.message.me.utils.checkGdprAndRequestConsent
import sms.app.messages.app.message.box.message.me.delegate.AppLocaleHelper
import androidx.core.os.LocaleListCompat
import sms.app.messages.app.message.box.message.me.sorting.ConversationMapping
import sms.app.messages.app.message.box.message.me.prefs.AppPreference
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.me.widgets.MultiTextWatcher
import sms.app.messages.app.message.box.message.me.presenter.splash.SetAsDefaultScreenActivity

class AppLanguageActivity : MessageBaseActivity() {
    private lateinit var languageAdapter: LanguageAdapter
    /**
     * The first read runs the initializer passed to lazy in bindingDelegate, and later reads reuse
     * that object. The cast fails if that initializer yields anything other than
     * AppLanguageBinding.
     */
    val binding: AppLanguageBinding
        get() = this.bindingDelegate.value as AppLanguageBinding

    private val bindingDelegate: Lazy<Any?> = lazy(QueryBuilders(this, 0))
    /**
     * Filled in onCreate only while it is empty, then replaced by the deduplicated copy.
     */
    private var languageList: ArrayList<Language> = ArrayList()
    /**
     * onCreate always overwrites this, with the intent extra or with "from_setting", so the
     * initial value is never read there.
     */
    private var comeFrom: String = "from_splash"
    /**
     * Written only through setLastPositionClick in the companion.
     */
    private var lastPositionClick: Int = 0
    /**
     * A language code that is compared against Language.countryCode and later passed to
     * LocaleListCompat.forLanguageTags in continueClick.
     */
    private var selectedLanguage = ""

    // Country code to languages map
    private var countryLanguage: HashMap<String, ArrayList<Language>> = HashMap()

    /**
     * Registered with the back-press dispatcher in onCreate and also invoked directly by
     * onBackPressedAction.
     */
    private val onBackPressedCallback: BackPressHandler = BackPressCallback(this, 8)

    /**
     * Exposes appPrefs, which is inherited from MessageBaseActivity.
     */
    fun getPrefs() = appPrefs

    /**
     * Hides the ad container and stops if the network is not validated or the user is ads-free.
     * Otherwise it passes the remote-config flag "enable_banner_ad" as isAdaptive, so the flag
     * picks the banner style rather than whether a banner loads.
     */
    fun loadBannerAd() {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // A null capabilities object, as with no active network, makes the comparison false, so
        // the device counts as offline.
        val isConnected = networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
        if (!isConnected || UiPreferences(this).isAdsFree()) {
            val view = this.binding.adsLay
            if (view.visibility != View.GONE) {
                view.visibility = View.GONE
            }
            return
        }

        val screenName = AppHelpers.getScreenName(this)
        FirebaseManager.defaultStatus
        AdsInitializer.initialize()

        val showBanner = FirebaseManager.getFirebaseConfigBoolean("enable_banner_ad")
        val bannerView = this.binding.adsLay

        loadBanner(
            this,
            screenName,
            isAdaptive = showBanner,
            bannerAdFrameLayout = bannerView,
            isAddHorizontally = false,
            isParallel = false,
            adFailedListener = { QueryBuilders(this, 1).invoke() },
            adFinishListener = { QueryBuilders(this, 2).invoke() }
        )
    }

    /**
     * Works on the list it is given, not on the languageList field: an empty list shows the empty
     * view and anything else hides it.
     */
    fun updateEmptyState(languageList: ArrayList<Language>) {
        if (languageList.size == 0) {
            val view = this.binding.empty
            if (view.visibility != View.VISIBLE) {
                view.visibility = View.VISIBLE
            }
        } else {
            val view = this.binding.empty
            if (view.visibility != View.GONE) {
                view.visibility = View.GONE
            }
        }
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Reading binding here creates the binding, so it must precede every other binding access.
        setContentView(this.binding.root)

        this@AppLanguageActivity.setSupportActionBar(this.binding.toolbar)
        this.binding.toolbarTitle.setText(this@AppLanguageActivity.getResources().getString(R.string.languages))
        this@AppLanguageActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        UiPreferences(this)
        val backIconResId = UiPreferences.getBackIconResId()
        this.binding.toolbar.setNavigationIcon(backIconResId)
        this.binding.toolbar.setNavigationOnClickListener(LanguageClickListener(this, 2))

        // Registering with this activity as lifecycle owner ties the callback to the activity's
        // lifecycle.
        this.onBackPressedDispatcher.addCallback(this, this.onBackPressedCallback)

        // A missing extra means the screen was opened from settings. A present extra whose value
        // is null becomes the text "null" through toString(), so it takes the splash branch below.
        val from = if (getIntent().hasExtra("comeFrom")) {
            getIntent().getStringExtra("comeFrom").toString()
        } else {
            "from_setting"
        }
        this.comeFrom = from
        // From settings, the continue button and divider are hidden and a banner is always
        // attempted. From the splash flow, the banner and the GDPR consent request happen only for
        // non-ads-free users, and up navigation is turned off so the user leaves through the
        // continue button.
        if (this.comeFrom == "from_setting") {
            // Hide continue button if accessed from settings
            val continueButton = this@AppLanguageActivity.binding.btnContinue
            if (continueButton.visibility != View.GONE) {
                continueButton.visibility = View.GONE
            }
            val divider = this@AppLanguageActivity.binding.dividerEnd
            if (divider.visibility != View.GONE) {
                divider.visibility = View.GONE
            }
            // Enable back button when entering from setting
            this@AppLanguageActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            this.loadBannerAd()
        } else {
            if (!UiPreferences(this).isAdsFree()) {
                this.loadBannerAd()
                checkGdprAndRequestConsent(this, DialogActions.NoOpAction22)
            }
            val divider = this@AppLanguageActivity.binding.dividerEnd
            if (divider.visibility != View.VISIBLE) {
                divider.visibility = View.VISIBLE
            }
            val continueButton = this@AppLanguageActivity.binding.btnContinue
            if (continueButton.visibility != View.VISIBLE) {
                continueButton.visibility = View.VISIBLE
            }
            this@AppLanguageActivity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }

        // A span count of 1 lays the items out as a single column.
        this.binding.recyclerView.setLayoutManager(GridLayoutManager(this, 1))
        // The field starts empty, so the list is built on every new instance, including one
        // recreated after a configuration change.
        if (this.languageList.size == 0) {
            this.languageList = ArrayList()

            // Keys are two-letter country codes. Each array entry is expected as
            // "EnglishName_LocalizedName_code".
            val mapping = mapOf(
                "in" to R.array.india,
                "us" to R.array.unitedstates,
                "gb" to R.array.unitedkingdom,
                "fr" to R.array.france,
                "br" to R.array.brazil,
                "es" to R.array.spain,
                "de" to R.array.germany,
                "ca" to R.array.canada,
                "mx" to R.array.mexico,
                "fi" to R.array.finland,
                "id" to R.array.indonesia,
                "jp" to R.array.japan,
                "ph" to R.array.philippines,
                "th" to R.array.thailand,
                "ng" to R.array.nigeria
            )
            // Iterate over each country and its language data
            for ((key, value) in mapping) {
                val countryLangResourceId = value
                val languageData = resources.getStringArray(countryLangResourceId)

                val languages = java.util.ArrayList<Language>()
                for (data in languageData) {
                    // The id is the 1-based position of the first matching string. For example,
                    // the third entry gets "3", and a repeated string reuses the id of its first
                    // copy.
                    val id = (languageData.indexOf(data) + 1).toString()
                    // An entry with fewer than two underscores makes get(1) or get(2) throw
                    // IndexOutOfBoundsException.
                    val enName = data.split("_")
                        .get(0)

                    val localizedName = data.split("_")
                        .get(1)

                    val countryCode = data.split("_")
                        .get(2)

                    languages.add(Language(id, enName, localizedName, countryCode, false))
                }

                this.countryLanguage.put(key, languages)
                Log.d("Msg", "Country: " + key + ", Data: " + languages)
            }

            // Uses the stored locale code, or the device language if none is stored. An empty
            // stored value is replaced by the device language just below.
            val str3 = this.appPrefs.getString("localeCountryCode")
            selectedLanguage =
                if (str3 !== null) str3 else Locale.getDefault().getLanguage()


            if (this.selectedLanguage.isEmpty()) {
                this.selectedLanguage = Locale.getDefault().getLanguage()
            }

            this.languageList.clear()

            // The stored name is looked up among the mapping's country-code keys. A null or
            // unknown value falls back to "us".
            val countryName =
                this.appPrefs.getString("localizationCountryName")
            val defaultCountryCode = "us"
            val languages: ArrayList<Language>
            var countryCode: String?

            if (this.countryLanguage.containsKey(countryName)) {
                // This is the same list object stored in countryLanguage, so the header inserted
                // below also lands in that map entry. That entry is left out of otherCountries, so
                // the header is not copied twice.
                languages = this.countryLanguage.get(countryName)!!
                countryCode = countryName
            } else {
                languages = this.countryLanguage.get(defaultCountryCode)!!
                countryCode = defaultCountryCode
            }

            val str4 = getResources().getString(R.string.localization_title_1)

            // A header row at index 0. Its countryCode "suggested" never equals a real code, so it
            // survives deduplication.
            languages.add(
                0, Language(
                    "0", "Suggestion", str4,
                    "suggested", false, 0
                )
            )

            // Moves the selection directly under the header. For example, with selectedLanguage
            // "fr", the list [header, en, fr] becomes [header, fr, en].
            val language = languages.firstOrNull { it.countryCode == this.selectedLanguage }

            CoroutineLauncher.checkState(languages)
            if (language != null) {
                languages.remove(language)
                languages.add(1, language) // Add selected language right after the first "Suggestion"
            }
            this.languageList.addAll(languages)

            // Holds every country except the suggested one, in the iteration order of the HashMap.
            val otherCountries: MutableMap<String, ArrayList<Language>> =
                LinkedHashMap<String, ArrayList<Language>>()
            for ((key, value) in this.countryLanguage) {
                if (key != countryCode) {
                    otherCountries.put(key, value)
                }
            }

            val combinedLanguageList = java.util.ArrayList<Language>()
            for (key in otherCountries.keys) {
                // Concatenates all remaining countries, so a language shared by several countries
                // appears more than once until the deduplication step.
                combinedLanguageList.addAll(java.util.ArrayList(otherCountries.get(key)!!))
            }
            // Six languages that come from no country array; all of them share the id "1".
            combinedLanguageList.add(Language("1", "Hungarian", "Magyar", "hu", false))
            combinedLanguageList.add(Language("1", "Italian", "Italiano", "it", false))
            combinedLanguageList.add(Language("1", "Turkish", "T\u00fcrk\u00e7e", "tr", false))
            combinedLanguageList.add(Language("1", "Czech", "\u010de\u0161tina", "cs", false))
            combinedLanguageList.add(Language("1", "Dutch", "Nederlands", "nl", false))
            combinedLanguageList.add(Language("1", "Hebrew", "\u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea", "he", false))

            // The order comes entirely from the ConversationMapping comparator. sortedWith returns
            // a new list and leaves combinedLanguageList unchanged.
            val sortedList = combinedLanguageList.sortedWith(ConversationMapping(25))

            // Despite its name, this is a plain copy that is not yet deduplicated, with the
            // "Available" header put at index 0.
            val unique = java.util.ArrayList<Language>(sortedList)
            val str5 = getResources().getString(R.string.localization_title_2)
            unique.add(
                0, Language(
                    "0", "Available", str5,
                    "available", false, 0
                )
            )

            // Repeats the move-to-index-1 step for the second section. If the selection already
            // sits in the suggested section, this copy is dropped by the deduplication below.
            val selectedLangTest = unique.firstOrNull { it.countryCode == this.selectedLanguage }

            CoroutineLauncher.checkState(unique)

            if (selectedLangTest != null) {
                unique.remove(selectedLangTest)
                unique.add(1, selectedLangTest)
            }
            this.languageList.addAll(unique)

            // Keep only the first entry for each country code
            val filteredList2 = java.util.ArrayList<Language>()
            val seenCountryCodes = java.util.ArrayList<String>()
            for (item in this.languageList) {
                val enValue = item.countryCode
                val contains = seenCountryCodes.contains(enValue)
                if (!contains) {
                    seenCountryCodes.add(enValue ?: "")
                    filteredList2.add(item)
                }
            }
            this.languageList = filteredList2
        }

        val str2 = this.appPrefs
        val languages = this.languageList
        // The adapter receives the preferences, the built list, the entry path and a
        // DispatchLambda bound to this activity.
        this.languageAdapter = LanguageAdapter(
            this,
            str2,
            languages,
            this.comeFrom,
            DispatchLambda(this, 6)
        )
        val str6 = this.binding.recyclerView
        str6.setAdapter(this.languageAdapter)

        this.binding.toolbarIvSearch.setOnClickListener(LanguageClickListener(this, 0))

        this.binding.btnContinue.setOnClickListener(LanguageClickListener(this, 1))

        this.binding.toolbarSearch.addTextChangedListener(MultiTextWatcher(this, 3))
        // Recomputed after the list is built, and also when the build block was skipped, so
        // selectedLanguage always reflects the stored or device value at this point.
        val str7 = this.appPrefs.getString("localeCountryCode")
        selectedLanguage =
            if (str7 !== null) str7 else Locale.getDefault().getLanguage()

        if (this.selectedLanguage.isEmpty()) {
            this.selectedLanguage = Locale.getDefault().getLanguage()
        }
    }

    companion object {
        const val INITIAL_STATE: Int = 0

        @JvmStatic
        fun getLanguageAdapter(activity: AppLanguageActivity): LanguageAdapter {
            return activity.languageAdapter
        }

        @JvmStatic
        fun toggleSearch(activity: AppLanguageActivity) {
            if (activity.binding.toolbarSearch.visibility == View.GONE) {
                val searchView = activity.binding.toolbarSearch
                if (searchView.visibility != View.VISIBLE) {
                    searchView.visibility = View.VISIBLE
                }
                val titleView = activity.binding.toolbarTitle
                if (titleView.visibility != View.GONE) {
                    titleView.visibility = View.GONE
                }
                activity.binding.toolbarIvSearch
                    .setImageResource(R.drawable.ic_close)
                activity.binding.toolbarIvSearch.imageTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            activity,
                            R.color.localization_search_icon
                        )
                    )
                CoroutineLauncher.showKeyboard(activity.binding.toolbarSearch)
            } else {
                val searchView = activity.binding.toolbarSearch
                if (searchView.visibility != View.GONE) {
                    searchView.visibility = View.GONE
                }
                val titleView = activity.binding.toolbarTitle
                if (titleView.visibility != View.VISIBLE) {
                    titleView.visibility = View.VISIBLE
                }
                activity.binding.toolbarIvSearch
                    .setImageResource(R.drawable.ic_search)
                activity.binding.toolbarIvSearch.imageTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            activity,
                            R.color.localization_search_icon
                        )
                    )
                CoroutineLauncher.hideKeyboard(activity.binding.toolbarSearch)

                activity.binding.toolbarSearch.setText("")
                activity.languageAdapter.getFilter()
                    .filter("")
            }
        }

        @JvmStatic
        fun continueClick(activity: AppLanguageActivity) {
            AppPreference(activity).putString(
                "localeCountryCode",
                activity.selectedLanguage
            )
            Log.e("MessageAppLog", "setToolBarAndContinueButton: app_lang_spl")
            trackLanguageClick("app_lang_spl_" + activity.selectedLanguage)
            // selectedLanguage is used as a BCP 47 tag. For example, "fr" yields a single-locale
            // list for French.
            AppLocaleHelper.setLocale(LocaleListCompat.forLanguageTags(activity.selectedLanguage))
            activity.appPrefs.putBoolean("splash_lang_checked", true)

            activity.startActivity(
                Intent(
                    activity,
                    SetAsDefaultScreenActivity::class.java
                )
            )
            activity.finish()
        }

        @JvmStatic
        fun onBackPressedAction(activity: AppLanguageActivity) {
            activity.onBackPressedCallback.handleOnBackPressed()
        }

        @JvmStatic
        fun getComeFrom(activity: AppLanguageActivity): String {
            return activity.comeFrom
        }

        @JvmStatic
        fun setSelectedLanguage(activity: AppLanguageActivity, selectedLanguage: String) {
            activity.selectedLanguage = selectedLanguage
        }

        @JvmStatic
        fun setLastPositionClick(activity: AppLanguageActivity, lastPositionClick: Int) {
            activity.lastPositionClick = lastPositionClick
        }
    }
}
