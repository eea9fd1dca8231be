/*
 * Runs a contact picker that lists recent conversations, starred contacts and other contacts, and
 * turns a tapped entry into one phone number added to an address-to-name chip map. The screen
 * reads forwarding and chip extras from the intent. It gets contacts from ContactViewModel's
 * LiveData and rebuilds contactItemList on each emission, which the search filter and the
 * empty-message view both read. A selection picks a number either directly (one number or a
 * default) or through ContactDialog and the stored "phoneNumber_id" preference, merges it into
 * selectedChips, sets that map as the result and starts ThreadCreator. contactViewModel and
 * phoneNumberPickerAdapter are lateinit and must be assigned before onCreate and the first dialog
 * use, and the companion exposes the same state to Java listeners.
 */
package sms.app.messages.app.message.box.message.me.presenter.contact.activity

import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat

import java.net.URLDecoder

import kotlinx.coroutines.launch

import sms.app.messages.app.message.box.message.base_module.model.Contact
import sms.app.messages.app.message.box.message.base_module.model.ContactItem
import sms.app.messages.app.message.box.message.base_module.model.Conversation
import sms.app.messages.app.message.box.message.base_module.model.PhoneNumber
import sms.app.messages.app.message.box.message.base_module.model.Recipient
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager
import sms.app.messages.app.message.box.message.me.ads3.buildCompactNativeAdTemplate
import sms.app.messages.app.message.box.message.me.ads3.getAdModuleController
import sms.app.messages.app.message.box.message.me.ads3.loadInterstitialAd
import sms.app.messages.app.message.box.message.me.ads3.showNativeAdDefault
import sms.app.messages.app.message.box.message.me.ads.AdsInitializer
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.appsupport.cleanContactName
import sms.app.messages.app.message.box.message.me.appsupport.getBackgroundScope
import sms.app.messages.app.message.box.message.me.appsupport.getMainScope
import sms.app.messages.app.message.box.message.me.contact.search.BaseContactActivity
import sms.app.messages.app.message.box.message.me.contact.search.ThreadCreator
import sms.app.messages.app.message.box.message.me.widgets.MultiTextWatcher
import sms.app.messages.app.message.box.message.me.contact.search.EmptyResultNotifier
import sms.app.messages.app.message.box.message.me.contactlisteners.ContactAdapter
import sms.app.messages.app.message.box.message.me.contactlisteners.PhoneNumberSelectAdapter
import sms.app.messages.app.message.box.message.me.binding.ActivityContactBinding
import sms.app.messages.app.message.box.message.me.prompts.ConfirmChoice
import sms.app.messages.app.message.box.message.me.prompts.ContactDialog
import sms.app.messages.app.message.box.message.me.observer.ContactsObserver
import sms.app.messages.app.message.box.message.me.permission.AndroidPermissionChecker
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository
import sms.app.messages.app.message.box.message.me.data.SyncMarker
import sms.app.messages.app.message.box.message.me.helper.ActionBarHelper
import sms.app.messages.app.message.box.message.me.presenter.contact.viewmodel.ContactViewModel

class ContactActivity : BaseContactActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate; handleClick in the
     * companion relies on this same instance.
     */
    val binding by lazy { ActivityContactBinding.inflate(layoutInflater) }
    /**
     * The full unfiltered list; updateContactItems clears and refills it in place, so
     * getContactItems callers hold a list that changes under them.
     */
    private val contactItemList = ArrayList<ContactItem>()
    private lateinit var contactItemAdapter: ContactAdapter
    /**
     * Read only in onCreate: when true, the view model's selected conversations become the
     * "recent" section.
     */
    private var isForward = false
    /**
     * Chooses the branch in handleContactSelection: true forces the stored-number path even for
     * contacts with a single number or a default.
     */
    private var isLongClick = false
    private var isFromNew = false
    /**
     * Starts as CANCEL, and while it stays CANCEL the stored-number path returns before adding any
     * chip; the dialog callback and setPickerChoice change it.
     */
    private var action = ConfirmChoice.CANCEL
    /**
     * Maps phone address to display name; seeded from the "chips" extra, extended by each
     * selection and returned as the result, so picking an address again only replaces its name.
     */
    private var selectedChips = hashMapOf<String, String>()
    /**
     * Reused by every filterContacts call, so a list returned earlier is cleared and refilled by
     * the next query.
     */
    private var filteredContactItemList = ArrayList<ContactItem>()
    /**
     * Scratch list refilled on each numeric query with every contact of every item in
     * contactItemList.
     */
    private var contactList = ArrayList<Contact>()
    private var forwardedMessage = ""
    private var forwardedImages: List<Uri> = emptyList()
    lateinit var syncMarker: SyncMarker
    lateinit var conversationRepository: ConversationRepository
    /**
     * Created lazily; onCreate registers it only when contacts permission is granted.
     */
    private val contactsListener by lazy { ContactsObserver(this) }
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }
    lateinit var contactViewModel: ContactViewModel
    lateinit var phoneNumberPickerAdapter: PhoneNumberSelectAdapter
    /**
     * Built on first use and captures phoneNumberPickerAdapter then; its callback stores the
     * choice before rerunning the selection, so handleContactSelection sees the new action.
     */
    val phoneNumberDialog by lazy {
        ContactDialog(this, phoneNumberPickerAdapter) { choice, contactItem ->
            action = choice
            handleContactSelection(contactItem)
        }
    }

    /**
     * Order matters: the content view and toolbar come first, then the extras are read before the
     * adapter and list loading that depend on isForward and selectedChips, and ads load last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        if (AndroidPermissionChecker(this).hasContactsPermission()) {
            contentResolver.registerContentObserver(
                ContactsContract.Contacts.CONTENT_URI, true,
                contactsListener
            )
        }
        with(binding) {
            setSupportActionBar(toolbar)
            showHomeButton(true)
            val back_icon = UiPreferences.getBackIconResId()
            toolbar.setNavigationIcon(back_icon)
            toolbar.setNavigationOnClickListener { onBackPressedCallback.handleOnBackPressed() }
        }
        if (intent != null) {
            isForward = intent.getBooleanExtra("isForward", false)
            // A missing extra, or one that is not a HashMap, gives an empty map, so the screen
            // starts with no chips.
            selectedChips = intent.extras?.getSerializable("chips") as? HashMap<String, String>
                ?: hashMapOf()
            // The body comes from the "messageBody" extra, then "sms_body", then the query of the
            // intent data URI. For example, "smsto:555?body=Hello%20there" yields
            // "Hello there": the URI is cut after '?' and split on '&', and the first "body" part
            // is percent-decoded after splitting. With none of these sources the message is
            // empty.
            forwardedMessage = intent.extras?.getString("messageBody")
                ?: intent.extras?.getString("sms_body") ?: intent.data?.toString()?.let { decoded ->
                decoded.substringAfter('?').split('&')
                    .firstOrNull { it.startsWith("body") }
                    ?.substringAfter('=')
                    ?.let { value ->
                        if (value.contains('%')) URLDecoder.decode(value, "UTF-8") else value
                    }
            } ?: ""
            // Missing images give an empty list rather than null.
            forwardedImages = intent.getParcelableArrayListExtra<Uri>("messageImgUri")
                ?: arrayListOf()
            isFromNew = intent.getBooleanExtra("isFromNew", false)
        }
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        with(binding) {
            // A plain click on a contact with two or more numbers and no default opens the picker;
            // one number or a set default goes straight to selection. A long click always opens
            // the picker for the item's first contact.
            contactItemAdapter = ContactAdapter(
                onItemClick = { item ->
                    isLongClick = false
                    val contact = item.contacts.firstOrNull()
                    if (contact != null && contact.numbers.size > 1 && contact.defaultNumber == null) {
                        showPhoneNumberDialog(contact, item)
                    } else {
                        handleContactSelection(item)
                    }
                },
                onItemLongClick = { item ->
                    isLongClick = true
                    item.contacts.firstOrNull()?.let { showPhoneNumberDialog(it, item) }
                }
            )
            rvContacts.adapter = contactItemAdapter
            // Submits a copy, so later in-place rebuilds of contactItemList do not change the list
            // the adapter already holds.
            val onContactsLoaded: (ArrayList<ContactItem>) -> Unit = { items ->
                contactItemAdapter.submitList(ArrayList(items))
            }
            // Both lists are captured by the observer below and reused for every emission; recent
            // conversations are filled only when forwarding.
            val recentConversations = arrayListOf<Conversation>()
            // Filled through the view model's callback with recipients already chosen, which
            // updateContactItems then leaves out of every section.
            val selectedNumbers = arrayListOf<Recipient>()
            if (isForward) {
                recentConversations.addAll(contactViewModel.getSelectedContacts())
            }
            contactViewModel.loadFilteredContactItems(selectedChips) { recipients ->
                selectedNumbers.addAll(recipients)
            }
            // Shown only while contactItemList is still empty, so it acts as a loading message
            // before the first emission.
            updateEmptyView(getString(R.string.loading_contacts))
            contactViewModel.loadContacts(this@ContactActivity)
            // Every emission rebuilds all three sections from scratch.
            contactViewModel.getAllContact().observe(this@ContactActivity) { contacts ->
                updateContactItems(contacts, onContactsLoaded, selectedNumbers, recentConversations)
            }
            rvContacts.apply {
                setPreviewTextColor(R.color.text_theme_color)
                setPreviewColor(R.color.contactSliderBack)
                setIndexBarColor(R.color.contactSliderBack)
                setIndexBarCornerRadius(10)
                setPreviewVisibility(true)
                setIndexbarHorizontalMargin(15f)
                setIndexbarTopMargin(5f)
                setIndexbarBottomMargin(95f)
                setIndexTextSize(11)
                setIndexBarHighLightTextVisibility(true)
                setIndexbarHighLightTextColor(R.color.color_app_theme)
                setIndexBarTextColor(R.color.contactSubtitle)
                setIndexBarTransparentValue((0.5).toFloat())
                // Throws if the list has no layout manager at this point.
                layoutManager!!.scrollToPosition(0)
                val drawable = ContextCompat.getDrawable(this@ContactActivity, R.drawable.grey_bg_light)
                toolbar.background = drawable
            }
            // Confirm enters search mode: focus, cleared text, and the cancel button replaces it.
            btnConfirm.setOnClickListener {
                etSearch.requestFocus()
                btnConfirm.visibility = View.GONE
                etSearch.setText("")
                btnCancel.visibility = View.VISIBLE
            }
            // Cancel leaves search mode; clearing the text lets the watcher refilter back to the
            // full list.
            btnCancel.setOnClickListener {
                btnConfirm.visibility = View.VISIBLE
                btnCancel.visibility = View.GONE
                etSearch.setText("")
                etSearch.clearFocus()
            }
            etSearch.setOnClickListener {
                etSearch.requestFocus()
                btnConfirm.visibility = View.GONE
                btnCancel.visibility = View.VISIBLE
            }
            rvContacts.setIndexBarVisibility(true)
            // Each edit refilters the full contactItemList, shows the clear button and the no-match message.
            etSearch.addTextChangedListener(MultiTextWatcher(this@ContactActivity, 2))
        }
        // Ads load only when the active network reports validated internet and the user is not
        // ad-free; a null network or null capabilities count as offline.
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val status =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_VALIDATED
            ) ?: false
        if (status && !UiPreferences(this@ContactActivity).isAdsFree()) {
            val screenName = AppHelpers.getScreenName(this)
            AdsInitializer.initialize()
            loadInterstitialAd(
                this,
                screenName,
                isCounted = FirebaseManager.isEnableAd("enable_contact_backpress_interstitial")
            )
            // The list ad slot is filled by one of three paths chosen by the configured type
            // string; any type other than the two named ones uses the default native ad, which
            // shows or hides flListAds from its callbacks.
            when (AppHelpers.getListNativeAdControl().getAdType()) {
                "list_custom" -> {
                    AppHelpers.inflateCustomAd(this@ContactActivity, binding.flListAds)
                }

                "list_banner" -> {
                    getAdModuleController().loadInlineBannerAds(
                        this,
                        AppHelpers.getScreenName(this),
                        "inl",
                        AppHelpers.getListNativeAdControl().isEnabled(),
                        binding.flListAds,
                        50,
                        true,
                        null
                    )
                }

                else -> {
                    showNativeAdDefault(
                        this,
                        AppHelpers.getScreenName(this),
                        AppHelpers.getListNativeAdControl().isEnabled(),
                        false,
                        buildCompactNativeAdTemplate(false),
                        "inl",
                        binding.flListAds,
                        { binding.flListAds.visibility = View.VISIBLE },
                        { binding.flListAds.visibility = View.GONE }
                    )
                }
            }
        }

    }

    // Rebuilds the list as recent conversations, then starred contacts, then other contacts,
    // skipping anything already picked as a recipient.
    private fun updateContactItems(
        contacts: List<Contact>,
        onLoaded: (ArrayList<ContactItem>) -> Unit,
        selectedNumbers: ArrayList<Recipient>,
        recentConversations: ArrayList<Conversation>
    ) {
        // Lookup keys of chosen recipients that have a contact; recipients without a contact add
        // nothing here.
        val selectedLookupKeys = selectedNumbers.mapNotNull { it.contact?.lookupKey }
        val starredContacts = contacts.filter { it.starred }
        for (contact in starredContacts) {
            // Mutates the Contact objects themselves, so the prefix is part of the name used by
            // search and by the dialog.
            contact.name = "\u2764" + contact.name
        }
        val otherContacts = contacts.filter { !it.starred }
        contactItemList.clear()
        // A conversation stays if any one recipient is unselected, has a non-empty address and is
        // not restricted. Matching uses the lookup key when the recipient has a contact, else the
        // raw address: with "555" selected, a conversation with only unsaved "555" is dropped, but
        // one with "555" and "777" stays.
        contactItemList.addAll(
            recentConversations.filter { conversation ->
                conversation.recipients.any { recipient ->
                    val isNotSelected = selectedNumbers.none { selected ->
                        if (recipient.contact == null) {
                            selected.address == recipient.address
                        } else {
                            selected.contact?.lookupKey == recipient.contact?.lookupKey
                        }
                    }
                    isNotSelected && recipient.address.isNotEmpty() &&
                        !ActionBarHelper.isRestrictedAddress(recipient.address)
                }
            }.map { ContactItem.Recent(it) }
        )
        // Starred contacts whose lookup key matches no selected recipient.
        contactItemList.addAll(
            starredContacts
                .filter { contact -> selectedNumbers.none { it.contact?.lookupKey == contact.lookupKey } }
                .filter { !selectedLookupKeys.contains(it.lookupKey) }
                .map { ContactItem.Starred(it) }
        )
        // Non-starred contacts under the same lookup-key exclusion.
        contactItemList.addAll(
            otherContacts
                .filter { contact ->
                    selectedNumbers.none { it.contact?.lookupKey == contact.lookupKey } && !contact.starred
                }
                .filter { !selectedLookupKeys.contains(it.lookupKey) }
                .map { ContactItem.Person(it) }
        )
        // Hands the list on, then replaces the loading message (shown only while the list is empty).
        CoroutineLauncher.launch(getMainScope(), null, EmptyResultNotifier(onLoaded, this, null), 3)
    }

    // A numeric query also offers a new entry for the typed number, named after a matching contact if any.
    private fun filterContacts(query: String): ArrayList<ContactItem> {
        filteredContactItemList.clear()
        // For an all-digit query each digit is rewritten as its numeric value 0 to 9, so a digit
        // from another script whose value is 5 is searched as "5"; other characters pass through.
        val searchText = if (TextUtils.isDigitsOnly(query)) {
            val builder = StringBuilder()
            for (character in query) {
                val numericValue = Character.getNumericValue(character)
                if (numericValue in 0..9) {
                    builder.append(numericValue)
                } else {
                    builder.append(character)
                }
            }
            builder.toString()
        } else {
            query
        }
        // A blank query adds no New entry; only an all-digit query does.
        if (!searchText.isBlank() && TextUtils.isDigitsOnly(searchText)) {
            contactList.clear()
            for (item in contactItemList) {
                contactList.addAll(item.contacts)
            }
            // A number matches when, with spaces and hyphens removed, it contains the typed
            // digits: "555-1234" becomes "5551234", which contains "5512".
            val matchedContact = contactList.firstOrNull { contact ->
                contact.numbers.any { number ->
                    Regex("[\\s-]").replace(number.contactAddress, "").contains(searchText, ignoreCase = true)
                }
            }
            val newContact = Contact(
                numbers = arrayListOf(PhoneNumber(contactAddress = searchText)),
                name = matchedContact?.name ?: searchText
            )
            // Kept at index 0 so the typed number always heads the results, ahead of the matching
            // items added below.
            filteredContactItemList.add(0, ContactItem.New(newContact))
        }
        // Digit queries match stripped numbers; any other text matches names case-insensitively,
        // including names carrying the starred prefix.
        filteredContactItemList.addAll(
            contactItemList.filter { item ->
                item.contacts.any { contact ->
                    if (TextUtils.isDigitsOnly(searchText)) {
                        contact.numbers.any { number ->
                            Regex("[\\s-]").replace(number.contactAddress, "")
                                .contains(searchText, ignoreCase = true)
                        }
                    } else {
                        contact.name.contains(searchText, ignoreCase = true)
                    }
                }
            }
        )
        return filteredContactItemList
    }

    /**
     * Loads the contact's numbers into the picker adapter before showing, then runs the selection
     * with whatever action is current when the dialog opens.
     */
    private fun showPhoneNumberDialog(contact: Contact, contactItem: ContactItem) {
        phoneNumberPickerAdapter.setNumbers(contact.numbers)
        phoneNumberDialog.setContactName(contact.cleanContactName())
        phoneNumberDialog.setContactItem(contactItem)
        phoneNumberPickerAdapter.notifyDataSetChanged()
        phoneNumberDialog.show()
        handleContactSelection(contactItem)
    }

    /**
     * Builds one address per contact of the item, then merges the addresses into selectedChips in
     * the background and hands all chip addresses, including ones from the intent, to
     * ThreadCreator on the main scope.
     */
    fun handleContactSelection(contactItem: ContactItem) {
        val newNumberList = arrayListOf<String>()
        val selectedItemMap = hashMapOf<String, Pair<String?, String>>()
        newNumberList.clear()
        for (contact in contactItem.contacts) {
            if (isLongClick) {
                // The stored-number path reads the number id the picker saved in preferences; an
                // id that matches none of the contact's numbers adds nothing for that contact.
                val selectedId = getPrefs().getLong("phoneNumber_id")
                val selectedNumber = contact.numbers.firstOrNull { it.id == selectedId }
                if (action == ConfirmChoice.JUST_ONCE && selectedNumber != null) {
                    newNumberList.add(selectedNumber.contactAddress)
                    selectedItemMap[selectedNumber.contactAddress] = Pair(
                        contact.lookupKey,
                        contact.cleanContactName()
                    )
                }
                // CANCEL leaves the method entirely, so no later contact is processed, no result
                // is set and no thread is created.
                if (action == ConfirmChoice.CANCEL) return
                // ALWAYS marks only the chosen number as default on the in-memory contact and
                // stores the choice in the background, so the next plain click takes the default
                // branch.
                if (selectedNumber != null && action == ConfirmChoice.ALWAYS) {
                    contact.numbers.forEach { number -> number.isDefault = selectedId == number.id }
                    getBackgroundScope().launch {
                        conversationRepository.updateSelectedNumber(contact, selectedNumber)
                    }
                    newNumberList.add(selectedNumber.contactAddress)
                    selectedItemMap[selectedNumber.contactAddress] = Pair(
                        contact.lookupKey,
                        contact.cleanContactName()
                    )
                }
            } else {
                // One number or a set default needs no picker: the default wins, else the last
                // number, which here is the only one.
                if (contact.numbers.size == 1 || contact.defaultNumber != null) {
                    val oldNumberList = contact.numbers.map { it.contactAddress }
                    val defaultContactAddress =
                        contact.defaultNumber?.contactAddress ?: oldNumberList.lastOrNull().toString()
                    newNumberList.add(defaultContactAddress)
                    selectedItemMap.set(
                        defaultContactAddress,
                        Pair(
                            contact.lookupKey,
                            if (contact.name.isEmpty()) defaultContactAddress else contact.cleanContactName()
                        )
                    )
                    continue
                }
                // A plain click on a multi-number contact without a default reaches this when the
                // dialog callback reruns the selection, and then uses the same stored-number rules
                // as the long-click path.
                val selectedId = getPrefs().getLong("phoneNumber_id")
                val selectedNumber = contact.numbers.firstOrNull { it.id == selectedId }
                if (action == ConfirmChoice.JUST_ONCE && selectedNumber != null) {
                    newNumberList.add(selectedNumber.contactAddress)
                    selectedItemMap[selectedNumber.contactAddress] = Pair(
                        contact.lookupKey,
                        contact.cleanContactName()
                    )
                }
                if (action == ConfirmChoice.CANCEL) return
                if (selectedNumber != null && action == ConfirmChoice.ALWAYS) {
                    contact.numbers.forEach { number -> number.isDefault = selectedId == number.id }
                    getBackgroundScope().launch {
                        conversationRepository.updateSelectedNumber(contact, selectedNumber)
                    }
                    newNumberList.add(selectedNumber.contactAddress)
                    selectedItemMap[selectedNumber.contactAddress] = Pair(
                        contact.lookupKey,
                        contact.cleanContactName()
                    )
                }
            }
        }
        // Only addresses found in selectedItemMap are merged; the result is set on the main scope
        // before ThreadCreator runs.
        getBackgroundScope().launch {
            newNumberList.forEach { address ->
                selectedItemMap[address]?.let { selectedChips[address] = it.second }
            }
            getMainScope().launch {
                setResult(RESULT_OK, Intent().putExtra("chips", selectedChips))
                // ThreadCreator resolves the thread; SelectionFinisher opens compose (or returns the pick) and finishes.
                CoroutineLauncher.launch(getBackgroundScope(), null,
                    ThreadCreator(this@ContactActivity, ArrayList(selectedChips.keys), selectedChips, null), 3)
            }
        }
    }

    /**
     * Visibility is changed only when it differs; a non-empty list hides the message regardless of
     * the text passed.
     */
    fun updateEmptyView(message: String) {
        binding.apply {
            if (contactItemList.isEmpty()) {
                tvContactNoData.text = message
                if (tvContactNoData.visibility != View.VISIBLE) tvContactNoData.visibility = View.VISIBLE
            } else {
                if (tvContactNoData.visibility != View.GONE) tvContactNoData.visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters whether or not onCreate registered it.
        contentResolver.unregisterContentObserver(contactsListener)
    }

    private fun getPrefs() = appPrefs

    private fun showHomeButton(show: Boolean) = supportActionBar?.setDisplayHomeAsUpEnabled(show)

    // Names the picker's Java listeners use.
    fun getNumberAdapter() = phoneNumberPickerAdapter
    fun getPopupWindow() = phoneNumberDialog
    fun getViewModel() = contactViewModel
    fun selectContactItem(contactItem: ContactItem) = handleContactSelection(contactItem)
    fun onContactSelected(contactItem: ContactItem) = handleContactSelection(contactItem)
    fun showEmptyMessage(message: String) = updateEmptyView(message)

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
        /** Read by the Java listeners before they touch the screen; they carry no option. */
        const val CONTACT_FLAG = 0
        const val STATE_FLAGS = 0

        @JvmStatic
        fun setPickerChoice(activity: ContactActivity, choice: ConfirmChoice) { activity.action = choice }

        /** A default-number pick is the plain click; the other path goes through the stored number. */
        @JvmStatic
        fun setUseDefaultNumber(activity: ContactActivity, useDefault: Boolean) { activity.isLongClick = !useDefault }

        @JvmStatic
        fun showNumberSelection(activity: ContactActivity, contact: Contact, contactItem: ContactItem) =
            activity.showPhoneNumberDialog(contact, contactItem)

        /** The number picker closes once a choice is made or it is cancelled. */
        @JvmStatic
        fun setPickerShowing(activity: ContactActivity, showing: Boolean) {
            // Showing or dismissing creates the dialog on first use if it does not exist yet.
            if (showing) activity.phoneNumberDialog.show() else activity.phoneNumberDialog.dismiss()
        }

        /** The search field's clear listener in mode 0: the same as the cancel button. */
        @JvmStatic
        fun handleClick(activity: ContactActivity) = activity.binding.btnCancel.performClick()

        /** Compose starts the picker with "isFromNew" and waits for the chips as its result. */
        @JvmStatic fun isForResult(activity: ContactActivity) = activity.isFromNew
        // Forwarded body and images as parsed in onCreate; empty when no extra or URI supplied
        // them.
        @JvmStatic fun getConversationExtra(activity: ContactActivity) = activity.forwardedMessage
        @JvmStatic fun getConversationSource(activity: ContactActivity) = activity.forwardedImages
        @JvmStatic fun getConversationOptions(activity: ContactActivity) = activity.isForward

        @JvmStatic
        fun getSelectedChips(activity: ContactActivity): HashMap<String, String> = activity.selectedChips

        @JvmStatic
        fun getContactItemAdapter(activity: ContactActivity): ContactAdapter = activity.contactItemAdapter

        /** The search box's watcher filters with the private list filter. */
        @JvmStatic
        fun filterContacts(activity: ContactActivity, query: String): ArrayList<ContactItem> = activity.filterContacts(query)

        @JvmStatic
        fun getContactItems(activity: ContactActivity): ArrayList<ContactItem> = activity.contactItemList

        @JvmStatic
        fun showContacts(
            activity: ContactActivity,
            contacts: List<Contact>,
            onLoaded: (ArrayList<ContactItem>) -> Unit,
            selectedNumbers: ArrayList<Recipient>,
            recentConversations: ArrayList<Conversation>
        ) = activity.updateContactItems(contacts, onLoaded, selectedNumbers, recentConversations)
    }
}
