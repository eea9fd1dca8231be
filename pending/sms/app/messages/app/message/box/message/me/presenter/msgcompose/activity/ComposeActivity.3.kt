package sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity

import android.net.Uri
import android.text.InputFilter
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import com.balysv.materialripple.MaterialRippleLayout
import com.bumptech.glide.Glide
import sms.app.messages.app.message.box.message.base_module.model.Attachment
import sms.app.messages.app.message.box.message.base_module.model.Conversation
import sms.app.messages.app.message.box.message.base_module.model.Message
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.RecipientHelper
import sms.app.messages.app.message.box.message.me.actions.CounterTextWatcher
import sms.app.messages.app.message.box.message.me.actions.DeleteLastCharListener
import sms.app.messages.app.message.box.message.me.actions.FocusChangeHandler
import sms.app.messages.app.message.box.message.me.adapter.AdAdapter
import sms.app.messages.app.message.box.message.me.adapter.AttachmentAdapter
import sms.app.messages.app.message.box.message.me.adapter.AttachmentCallback
import sms.app.messages.app.message.box.message.me.adapter.MessageListAdapter
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers
import sms.app.messages.app.message.box.message.adlist.callback.DateFormatter
import sms.app.messages.app.message.box.message.me.ads.AdsInitializer
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes
import sms.app.messages.app.message.box.message.me.appsupport.SimCardHelper
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.blocking.ScrollListener
import androidx.core.content.ContextCompat
import sms.app.messages.app.message.box.message.me.compose.BaseComposeActivity
import sms.app.messages.app.message.box.message.me.compose.ComposeClickHandler
import sms.app.messages.app.message.box.message.me.compose.ComposeClickListener
import sms.app.messages.app.message.box.message.me.compose.ComposeMenuClickListener
import sms.app.messages.app.message.box.message.me.compose.ComposeRunnable
import sms.app.messages.app.message.box.message.me.compose.ComposeUpdateLambda
import sms.app.messages.app.message.box.message.me.compose.ContactNameLoader
import sms.app.messages.app.message.box.message.me.emoji.QueryStatement
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.me.helpers.ActionBarHelper
import sms.app.messages.app.message.box.message.me.keyboard.EmojiClickListener
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository
import sms.app.messages.app.message.box.message.me.notification.NotificationTarget
import sms.app.messages.app.message.box.message.me.binding.ComposeOption
import sms.app.messages.app.message.box.message.me.phone.PhoneNumberNormalizer
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter
import sms.app.messages.app.message.box.message.me.snap.LayoutAdapter
import sms.app.messages.app.message.box.message.me.data.SyncMarker
import sms.app.messages.app.message.box.message.me.touch.BackspaceTouchListener
import sms.app.messages.app.message.box.message.me.ui.AppBarController

/**
 * ComposeActivity - Main activity for composing and sending messages.
 *
 * Handles:
 * - Message composition with text and images
 * - Scheduled delivery
 * - Search functionality within conversations
 * - Attachment management (gallery)
 * - Emoji keyboard support
 */
class ComposeActivity : BaseComposeActivity(), AttachmentCallback  {

    // Core helpers and utilities
    lateinit var phoneNumberUtils: PhoneNumberNormalizer
    lateinit var dateFormatter: DateFormatter
    lateinit var attachmentHelper: ConversationRepository
    lateinit var contactHelper: SyncMarker

    // State variables
    private var conversationData: Conversation? = null
    private var searchQuery = ""
    private var searchSelection: Long = 0
    private var searchResults = ArrayList<Message>()
    private var attachmentsList = ArrayList<Attachment>()
    private var forwardImages: List<Uri> = emptyList()
    private var emojiKeyHeight = 800F
    private var emojiIcon: QueryStatement? = null
    private var tooltipCounter: Int = 0
    private var convTitle: String? = null

    // Adapters and layout
    private lateinit var adapter: LayoutAdapter
    private var imagesAttachmentsAdapter: AttachmentAdapter? = null
    private var messagesAdapter: MessageListAdapter? = null
    private lateinit var adsAdapter: AdAdapter

    private lateinit var onBackPressedCallback: RecipientHelper.BackPressCallback

    companion object {

        /**
         * Wires the whole compose screen in one pass. dateFormatter, phoneNumberUtils and
         * onBackPressedCallback are lateinit and read here, so they must be set before this runs
         * or an UninitializedPropertyAccessException is thrown. conversationData, convTitle and
         * the search state are read as they stand at call time.
         */
        @JvmStatic
        fun setupViews(activity: ComposeActivity) {
            // Toolbar
            val binding = activity.getBinding()
            activity.setSupportActionBar(binding.toolbar)
            activity.showBackButton(true)
            val title = binding.toolbarTitle
            title.text = activity.convTitle
            title.setTextColor(ContextCompat.getColor(activity, R.color.black_color))
            UiPreferences(activity)
            binding.toolbar.setNavigationIcon(UiPreferences.getNavigationIcon())
            val outValue = TypedValue()
            val titleContainer = binding.toolbarTitleContainer
            // With resolveRefs true, outValue.resourceId points at the theme's selectable
            // background drawable. It is resolved from the title container's own context theme.
            titleContainer.context.theme.resolveAttribute(R.attr.selectableItemBackground, outValue, true)
            titleContainer.background = ContextCompat.getDrawable(titleContainer.context, outValue.resourceId)
            // The subtitle shows only while a search query is active.
            CoroutineLauncher.setVisible(binding.toolbarSubtitle, activity.searchQuery.isNotEmpty())
            activity.updateSearchSubtitle()
            CoroutineLauncher.launch(CoroutineScopes.getScope(), null, ContactNameLoader(activity, null))

            // Send button is only usable when there is text or an image to forward
            val message = binding.message
            val text = message.text
            // Send is usable with either non-empty text or at least one forwarded image. Alpha 128
            // of 255 shows the button at about half opacity when there is nothing to send.
            val hasContent = (text != null && text.isNotEmpty()) || activity.forwardImages.isNotEmpty()
            val btnSend = binding.btnSend
            btnSend.isEnabled = hasContent
            btnSend.imageAlpha =
                if (message.text.isEmpty() && activity.forwardImages.isEmpty()) 128 else 255

            // Click, focus and text listeners
            val listenerBinding = activity.getBinding()
            activity.applyComposeOption(ComposeOption.DEFAULT)
            listenerBinding.toolbar.setNavigationOnClickListener(ComposeClickListener(activity, 4))
            listenerBinding.toolbarTitleContainer.setOnClickListener(ComposeClickListener(activity, 8))
            listenerBinding.btnAttach.setOnClickListener(ComposeClickHandler(listenerBinding, activity, 1))
            listenerBinding.shortCodeOtpTrans.btnShortCodeInfo.setOnClickListener(ComposeClickListener(activity, 9))
            val messageInput = listenerBinding.message
            messageInput.onFocusChangeListener = FocusChangeHandler(listenerBinding, activity, 1)
            messageInput.setOnClickListener(ComposeClickHandler(listenerBinding, activity, 2))
            listenerBinding.messageContainer.setOnClickListener(ComposeClickHandler(listenerBinding, activity, 3))
            // LengthFilter trims typed or pasted text so the field never holds more than 7950
            // characters. Input past the limit is cut off rather than refused.
            messageInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(7950))
            messageInput.addTextChangedListener(CounterTextWatcher(activity, listenerBinding, 1))
            listenerBinding.btnSend.setOnClickListener(ComposeClickListener(activity, 10))
            AppBarController.setSafeOnClickListener(listenerBinding.btnSchedule, ComposeMenuClickListener(activity, 0))
            listenerBinding.btnMore.setOnClickListener(ComposeClickListener(activity, 11))
            val bottomMedia = listenerBinding.bottomLyMedia
            bottomMedia.cdCamera.setOnClickListener(ComposeClickListener(activity, 12))
            bottomMedia.cdContact.setOnClickListener(ComposeClickListener(activity, 5))
            AppBarController.setSafeOnClickListener(bottomMedia.cdGallery, ComposeMenuClickListener(activity, 1))
            bottomMedia.cdSchedule.setOnClickListener(ComposeClickListener(activity, 6))
            // The flag is cleared right after the dialog opens, so a later setup does not open it
            // again.
            if (activity.getPrefs().getBoolean("scheduleClick")) {
                activity.showScheduleDialog()
                activity.getPrefs().putBoolean("scheduleClick", false)
            }
            listenerBinding.btnJumpDown.setOnClickListener(ComposeClickListener(activity, 7))
            listenerBinding.btnSearchNav.setOnClickListener(ComposeClickHandler(activity, listenerBinding))

            // Emoji keyboard
            val keyboardBinding = activity.getBinding()
            // The emoji keyboard and its backspace edit the message field through this connection,
            // not through the system keyboard.
            val connection = keyboardBinding.message.onCreateInputConnection(EditorInfo())
            val layout = keyboardBinding.emojiContainer
            val emojiKeyboard = QueryStatement(activity, layout, connection)
            activity.emojiIcon = emojiKeyboard
            emojiKeyboard.setup()
            activity.emojiIcon?.refresh()
            // A failure while attaching the emoji view is only logged, so the remaining setup
            // below still runs.
            try {
                layout.addView(activity.emojiIcon?.getEmojiView())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val backspace = activity.emojiIcon?.getEmojiView()
                ?.findViewById<MaterialRippleLayout>(R.id.emojis_backspace)
            if (backspace != null) {
                backspace.setOnTouchListener(BackspaceTouchListener(DeleteLastCharListener(connection, 1)))
            }
            // translationY is in pixels, so the panel starts shifted down by emojiKeyHeight (800
            // unless changed).
            activity.getBinding().emojiContainer.translationY = activity.emojiKeyHeight
            AppBarController.setSafeOnClickListener(listenerBinding.emoji, EmojiClickListener(1, listenerBinding, activity))
            // Registering with the activity as lifecycle owner removes the callback automatically
            // when the activity is destroyed.
            activity.onBackPressedDispatcher.addCallback(activity, activity.onBackPressedCallback)

            // Compose bar and schedule button depend on the recipient
            if (!activity.conversationData?.recipients.isNullOrEmpty()) {
                val recipient = activity.conversationData?.recipients?.firstOrNull()
                if (ActionBarHelper.isShortCode(recipient)) {
                    // Short-code recipient: hide the compose bar and schedule button, show the secure notice
                    val composeBar = activity.getBinding().composeBar
                    if (composeBar.visibility != View.GONE) {
                        composeBar.visibility = View.GONE
                    }
                    val btnSchedule = activity.getBinding().btnSchedule
                    if (btnSchedule.visibility != View.GONE) {
                        btnSchedule.visibility = View.GONE
                    }
                    val parentShortCode = activity.getBinding().shortCodeOtpTrans.llParentShortCodeOtpTrans
                    if (parentShortCode.visibility != View.VISIBLE) {
                        parentShortCode.visibility = View.VISIBLE
                    }
                    val cardViewSecure = activity.getBinding().shortCodeOtpTrans.cardViewSecure
                    if (cardViewSecure.visibility != View.VISIBLE) {
                        cardViewSecure.visibility = View.VISIBLE
                    }
                } else {
                    CoroutineLauncher.setVisible(activity.getBinding().composeBar, true)
                    AdsInitializer.ensureInitialized()
                    if (FirebaseManager.getBoolean("enable_compose_sched_icon")) {
                        val btnSchedule = activity.getBinding().btnSchedule
                        if (btnSchedule.visibility != View.VISIBLE) {
                            btnSchedule.visibility = View.VISIBLE
                        }
                    } else {
                        val btnSchedule = activity.getBinding().btnSchedule
                        if (btnSchedule.visibility != View.GONE) {
                            btnSchedule.visibility = View.GONE
                        }
                    }
                    // The schedule tooltip is shown once, on the second visit
                    activity.tooltipCounter = activity.getPrefs().getInt(0, "tooltipShowCounter")
                    // The counter still increments while the remote flag hides the button. If the
                    // button is hidden on the second visit, the tooltip is never shown.
                    if (activity.getBinding().btnSchedule.visibility == View.VISIBLE) {
                        val conversation = activity.conversationData
                        if (conversation != null && !conversation.shortCode && activity.tooltipCounter == 1) {
                            // Posting defers the tooltip until after the current layout pass, when
                            // the button has its final position.
                            activity.getBinding().btnSchedule.post(ComposeRunnable(activity, 2))
                        }
                    }
                    activity.tooltipCounter++
                    activity.getPrefs().putInt(activity.tooltipCounter, "tooltipShowCounter")
                }
            }

            // Message list
            val messagesAdapter = MessageListAdapter(
                activity,
                activity.conversationData,
                activity.dateFormatter,
                activity.getSimCardHelper(),
                activity.phoneNumberUtils,
                activity,
                false,
                ComposeUpdateLambda(activity, 2),
                NotificationTarget(activity, 4)
            )
            activity.messagesAdapter = messagesAdapter
            // A new adapter starts with no messages selected.
            messagesAdapter.getSelectedMessages()?.clear()
            val adsAdapter = AdAdapter(activity, ComposeMenuClickListener(activity, 3))
            activity.adsAdapter = adsAdapter
            // Message rows come first in the combined list, followed by the ad rows.
            activity.adapter = LayoutAdapter(listOf<BaseAdapter>(messagesAdapter, adsAdapter))
            val messageListBinding = activity.getBinding()
            messageListBinding.rvMessageList.setHasFixedSize(true)
            val rvMessageList = messageListBinding.rvMessageList
            rvMessageList.setItemViewCacheSize(rvMessageList.childCount)
            rvMessageList.adapter = activity.adapter
            rvMessageList.addOnScrollListener(ScrollListener(messageListBinding, activity, 2))
            // Both a query and at least one result are required, so first() cannot throw.
            // Highlighting is applied before scrolling to the first result's contentId.
            if (activity.searchQuery.isNotEmpty() && activity.searchResults.isNotEmpty()) {
                activity.messagesAdapter!!.highlightText(activity.searchQuery)
                activity.searchSelection = activity.searchResults.first().contentId
                activity.scrollToMessage(activity.searchSelection)
            }

            // Attachment list
            activity.imagesAttachmentsAdapter =
                AttachmentAdapter(activity, activity.attachmentsList, ComposeUpdateLambda(activity, 0))
            val attachmentBinding = activity.getBinding()
            attachmentBinding.attachments.setHasFixedSize(true)
            val attachments = attachmentBinding.attachments
            attachments.setItemViewCacheSize(attachments.childCount)
            attachments.adapter = activity.imagesAttachmentsAdapter

            // Pro badge on the schedule card
            if (AppHelpers.isProFeatureEnabled() || !UiPreferences(activity).isPremium()) {
                val schedulePro: View
                val visibility: Int
                if (AppHelpers.isProFeatureEnabled() && UiPreferences(activity).isPremium()) {
                    schedulePro = activity.getBinding().bottomLyMedia.schedulePro
                    visibility = if (!AppHelpers.getProFeatures().contains("sched")) View.GONE else View.VISIBLE
                } else {
                    schedulePro = activity.getBinding().bottomLyMedia.schedulePro
                    visibility = if (!AppHelpers.getProFeatures().contains("sched")) View.GONE else View.VISIBLE
                }
                schedulePro.visibility = visibility
            } else {
                val schedulePro = activity.getBinding().bottomLyMedia.schedulePro
                if (schedulePro.visibility != View.GONE) {
                    schedulePro.visibility = View.GONE
                }
            }
            val proIcon = activity.getBinding().bottomLyMedia.schedulePro
            // Premium users get the premium icon URL when it is enabled and non-empty. Non-premium
            // users get the pro icon URL when non-empty. Every other case yields null. A premium
            // user whose premium icon is disabled falls back to the local drawable even if a pro
            // URL is set.
            val iconUrl: String? = if (AppHelpers.isPremiumIconEnabled()
                && AppHelpers.getPremiumIconUrl().isNotEmpty()
                && UiPreferences(activity).isPremium()
            ) {
                AppHelpers.getPremiumIconUrl()
            } else if (AppHelpers.getProIconUrl().isNotEmpty() && !UiPreferences(activity).isPremium()) {
                AppHelpers.getProIconUrl()
            } else {
                null
            }
            // A null or empty URL falls back to the bundled pro drawable.
            if (!iconUrl.isNullOrEmpty()) {
                Glide.with(activity).load(iconUrl).into(proIcon)
            } else {
                proIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.pro))
            }
        }
    }

}
