/*
 * Feeds a RecyclerView on a conversation info screen from a list of ConversationInfoItem values,
 * showing recipient rows, a settings block and media thumbnails. getItemViewType counts the
 * recipient items on every call and stores in isGroup whether there is more than one.
 * onCreateViewHolder uses that through the view type, and onBindViewHolder reads isGroup directly
 * to pick the matching binding and layout rules. User actions go to the constructor's lambdas, so
 * beyond writing ConversationInfoActivity.strTitle the adapter only renders. The list is replaced
 * whole through setData or submitList, and each of them redraws every row.
 */
package sms.app.messages.app.message.box.message.me.conversationinfo.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import sms.app.messages.app.message.box.message.base_module.model.Contact
import sms.app.messages.app.message.box.message.base_module.model.Recipient
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import androidx.core.content.ContextCompat
import sms.app.messages.app.message.box.message.me.databinding.ConversationInfoSettingsBinding
import sms.app.messages.app.message.box.message.me.databinding.ConversationMediaListItemBinding
import sms.app.messages.app.message.box.message.me.databinding.ConversationRecipientGroupListItemBinding
import sms.app.messages.app.message.box.message.me.databinding.ConversationRecipientListItemBinding
import sms.app.messages.app.message.box.message.me.helper.ActionBarHelper
import sms.app.messages.app.message.box.message.me.presenter.conversationinfo.activity.ConversationInfoActivity
import sms.app.messages.app.message.box.message.me.presenter.conversationinfo.model.ConversationInfoItem
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder
import sms.app.messages.app.message.box.message.me.ui.AppBarController

/**
 * Each lambda receives values from the item bound to the tapped view, e.g. callClick gets the
 * recipient's address and addEditClick the recipient id.
 */
class ConversationInfoAdapter(
    private val context: Context,
    private val callClick: (String) -> Unit,
    private val messageClick: (String,Recipient) -> Unit,
    private val messageSingleClick: () -> Unit,
    private val conversationInfoClick: (String, Recipient) -> Unit,
    private val addEditClick: (Long) -> Unit,
    private val groupNameClick: (String) -> Unit,
    private val copyClick: (String) -> Unit,
    private val notificationClick: () -> Unit,
    private val archiveClick: (Boolean) -> Unit,
    private val blockClick: (Boolean) -> Unit,
    private val deleteClick: () -> Unit,
    private val thumbnailClick: (Long) -> Unit,

    ):
    BaseAdapter() {
    /**
     * Current rows; setData stores the caller's list itself, so the list should only change
     * through another setData or submitList call.
     */
    private var data = ArrayList<ConversationInfoItem>()
    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Branches on the item's subtype, casts the binding to the layout onCreateViewHolder inflated
     * for that type, fills the views and attaches the clicks; visibility and colors are set on
     * both sides of each condition because holders are recycled between rows.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val viewHolder = holder as ConversationInfoHolder

        // Returns without binding for a position outside the current list, e.g. a bind that
        // arrives after a shorter list was set.
        if (position !in 0..<data.size) return
        val viewData = data[position]
        if (itemCount <= position) return
        if (viewData is ConversationInfoItem.ConversationInfoRecipient) {
            val recipient = viewData.value
            // isGroup was set by getItemViewType for this list, which chose the group layout for
            // recipient rows when it is true, so the cast below matches the inflated binding.
            if (isGroup) {
                val binding = viewHolder.binding as ConversationRecipientGroupListItemBinding
                binding.avatar.setRecipient(recipient)
                binding.avatar.setMaxTextSize(22)
                var hasName = true
                val contact: Contact? = recipient.contact
                // A null contact, or a contact whose name is null or empty, counts as having no
                // name.
                if (contact?.name.isNullOrEmpty()) {
                    hasName = false
                }
                val number = binding.number
                val name = binding.name
                // With a name, e.g. contact Ann at address 555, the row shows Ann over 555;
                // without one it shows 555 in the name slot and hides the number line.
                if (hasName) {
                    if (number.visibility != View.VISIBLE) number.visibility = View.VISIBLE
                    val contact: Contact? = recipient.contact
                    name.text = contact?.name ?: ""
                    number.text = recipient.address
                } else {
                    if (number.visibility != View.GONE) number.visibility = View.GONE
                    val contact: Contact? = recipient.contact
                    name.text = contact?.name ?: recipient.address
                    number.text = ""
                }
                // Group rows clear the activity's shared title while single rows set it to the
                // contact name or address, so the last recipient row bound decides its value.
                ConversationInfoActivity.strTitle = ""
                val dividerOne = binding.divider1
                if (dividerOne.visibility != View.VISIBLE) dividerOne.visibility = View.VISIBLE
                // Set click listener on call icon
                AppBarController.setClickListener(binding.ivCall) {
                    callClick(recipient.address)
                }
                // Set click listener on message icon
                AppBarController.setClickListener(binding.ivMessage) {
                    messageClick(recipient.address, recipient)
                }
                // Set click listener on the conversation info row
                AppBarController.setClickListener(binding.llConvInfo) {
                    conversationInfoClick(recipient.address, recipient)
                }
            } else {
                val binding = viewHolder.binding as ConversationRecipientListItemBinding
                binding.avatar.setRecipient(recipient)
                binding.avatar.setMaxTextSize(22)
                val contact: Contact? = recipient.contact
                binding.name.text = contact?.name ?: recipient.address
                val contact__: Contact? = recipient.contact
                ConversationInfoActivity.strTitle = contact__?.name ?: recipient.address

                // Set click listener on call card
                AppBarController.setClickListener(binding.cvCall) {
                    callClick(recipient.address)
                }
                // Tapping the message button's background runs the no-argument handler, while the
                // card around it passes the address and recipient.
                AppBarController.setClickListener(binding.llMessage) {
                    messageSingleClick()
                }
                // Set click listener on message card
                AppBarController.setClickListener(binding.cvMessage) {
                    messageClick(recipient.address, recipient)
                }
                // Set click listener on add/edit card
                AppBarController.setClickListener(binding.cvAddEdit) {
                    addEditClick(recipient.id)
                }
            }
            // Update colors after the recipient data is set
            if (!isGroup) {
                val binding = viewHolder.binding as ConversationRecipientListItemBinding
                // An empty address skips the restricted check and goes to the enabled branch.
                val callButtonEnabled = recipient.address.isNotEmpty()
                val callCard = binding.cvCall
                val addImgBtnBg = binding.llAdd
                val addEditCard = binding.cvAddEdit
                val messageTxt = binding.tvMessage
                val messageImgBtn = binding.ivMessage
                val messageImgBtnBg = binding.llMessage
                val messageCard = binding.cvMessage
                val callTxt = binding.tvCall
                val callImgBtn = binding.ivCall
                val callBackground = binding.llCAll
                val addImg = binding.ivAdd
                val addTxt = binding.tvAdd
                // Handling call buttons enable/disable state
                if (callButtonEnabled && ActionBarHelper.isRestrictedAddress(recipient.address)) {
                    val callDisabledBackground = ContextCompat.getColor(context,R.color.gray_bg_disabled)
                    val callDisabledColor = ContextCompat.getColor(context,R.color.btn_disabled)
                    callCard.setEnabled(false)
                    callBackground.setBackgroundColor(callDisabledBackground)
                    callImgBtn.setImageTintList(ColorStateList.valueOf(callDisabledColor))
                    callTxt.setTextColor(callDisabledColor)

                    messageCard.setEnabled(false)
                    messageImgBtnBg.setBackgroundColor(callDisabledBackground)
                    messageImgBtn.setImageTintList(ColorStateList.valueOf(callDisabledColor))
                    messageTxt.setTextColor(callDisabledColor)

                    addEditCard.setEnabled(false)
                    addImgBtnBg.setBackgroundColor(callDisabledBackground)
                    addImg.setImageTintList(ColorStateList.valueOf(callDisabledColor))
                    addTxt.setTextColor(callDisabledColor)
                } else {
                    // Every property changed in the disabled branch is set back here, so a
                    // recycled holder does not keep the disabled look from an earlier row.
                    val callEnabledBackground = ContextCompat.getColor(context,R.color.conversation_bg)
                    val callEnabledColor = ContextCompat.getColor(context,R.color.btn_copy_bg)

                    callCard.setEnabled(true)
                    callBackground.setBackgroundColor(callEnabledBackground)
                    callImgBtn.setImageTintList(ColorStateList.valueOf(callEnabledColor))
                    callTxt.setTextColor(callEnabledColor)

                    messageCard.setEnabled(true)
                    messageImgBtnBg.setBackgroundColor(callEnabledBackground)
                    messageImgBtn.setImageTintList(ColorStateList.valueOf(callEnabledColor))
                    messageTxt.setTextColor(callEnabledColor)

                    addEditCard.setEnabled(true)
                    addImgBtnBg.setBackgroundColor(callEnabledBackground)
                    addImg.setImageTintList(ColorStateList.valueOf(callEnabledColor))
                    addTxt.setTextColor(callEnabledColor)
                }
                // Check if the contact exists or not
                val contact: Contact? = recipient.contact
                val editTxtView = binding.tvEdit
                val editImgView = binding.ivEdit
                // No saved contact shows the add icon and label and hides the edit ones; a saved
                // contact shows the reverse. Both states use the same add/edit card, which passes
                // recipient.id.
                if (contact == null) {
                    if (addImg.getVisibility() != View.VISIBLE) addImg.setVisibility(View.VISIBLE)
                    if (addTxt.getVisibility() != View.VISIBLE) addTxt.setVisibility(View.VISIBLE)
                    if (editImgView.getVisibility() != View.GONE) editImgView.setVisibility(View.GONE)
                    if (editTxtView.getVisibility() != View.GONE) editTxtView.setVisibility(View.GONE)
                } else {
                    if (addImg.getVisibility() != View.GONE) addImg.setVisibility(View.GONE)
                    if (addTxt.getVisibility() != View.GONE) addTxt.setVisibility(View.GONE)
                    if (editImgView.getVisibility() != View.VISIBLE) editImgView.setVisibility(
                        View.VISIBLE
                    )
                    if (editTxtView.getVisibility() != View.VISIBLE) editTxtView.setVisibility(
                        View.VISIBLE
                    )
                }
            }
        } else if (viewData is ConversationInfoItem.ConversationInfoSettings) {
            val binding = viewHolder.binding as ConversationInfoSettingsBinding
            val data = viewData
            // More than one recipient shows the group name row, whose summary is the conversation
            // name.
            binding.groupName.visibility =
                if (data.recipients.size > 1) View.VISIBLE else View.GONE
            binding.groupName.isVisible = false
            binding.groupName.summary = data.name
            // Reduces to (showToProUser or not ads-free) and the pro feature list contains
            // cust_noti: an ads-free user with showToProUser false gets false whatever the list
            // holds, while a user who is not ads-free gets true when the list has that entry.
            binding.notifications.isPro =
                (if (!AppHelpers.showToProUser() && UiPreferences(context).isAdsFree()) false
                else if (AppHelpers.showToProUser() && UiPreferences(context).isAdsFree()) true
                else true) && AppHelpers.getProFeatureList().contains("cust_noti")
            // Ads-free users with showToUser true and a non-empty icon URL get that URL; users who
            // are not ads-free get the pro icon URL when it is non-empty; any other case clears
            // the image URL.
            if (((AppHelpers.showToUser()) && (AppHelpers.getIconUrl().length > 0) && UiPreferences(
                    context
                ).isAdsFree())
            ) {
                binding.notifications.proImageUrl = AppHelpers.getIconUrl()
            } else if ((AppHelpers.getProIconUrl().length > 0) && !UiPreferences(context).isAdsFree()) {
                binding.notifications.proImageUrl = AppHelpers.getProIconUrl()
            } else {
                binding.notifications.proImageUrl = ""
            }
            // Group conversations hide the contact, notifications and block rows; archive stays
            // enabled only while the conversation is not blocked.
            if (isGroup) {
                if (binding.contactLayout.visibility != View.GONE) binding.contactLayout.visibility =
                    View.GONE
                if (binding.notifications.visibility != View.GONE) binding.notifications.visibility =
                    View.GONE
                binding.notifications.isVisible = false

                if (binding.block.visibility != View.GONE) binding.block.visibility = View.GONE
                binding.block.isVisible = false

                binding.archive.setEnabled(!data.blocked)
                binding.archive.isVisible = false
                binding.archive.title =
                    context.getString(if (data.archived) R.string.info_unarchive else R.string.info_archive)
            } else {
                // With an empty recipients list the contact layout keeps whatever visibility the
                // recycled holder had; otherwise a restricted first address hides it and any other
                // first address shows it with that address as its title.
                if (data.recipients.size > 0) {
                    if ((data.recipients[0].address.length > 0) && (ActionBarHelper.isRestrictedAddress(
                            data.recipients[0].address
                        ))
                    ) {
                        if (binding.contactLayout.visibility != View.GONE) binding.contactLayout.visibility =
                            View.GONE
                    } else {
                        if (binding.contactLayout.visibility != View.VISIBLE) binding.contactLayout.visibility =
                            View.VISIBLE
                        binding.address.title = data.recipients[0].address
                        binding.address.isVisible = false
                    }
                }

                if (binding.notifications.visibility != View.VISIBLE) binding.notifications.visibility =
                    View.VISIBLE
                binding.notifications.isVisible = false

                if (binding.block.visibility != View.VISIBLE) binding.block.visibility =
                    View.VISIBLE
                binding.block.isVisible = false

                // A blocked conversation disables the notifications and archive rows and their
                // icons, and the block row title switches to the unblock text.
                binding.notifications.setEnabled(!data.blocked)
                binding.notifications.isIconEnable = !data.blocked
                binding.archive.setEnabled(!data.blocked)
                binding.archive.isIconEnable = !data.blocked
                binding.archive.title =
                    context.getString(if (data.archived) R.string.info_unarchive else R.string.info_archive)
                binding.archive.isVisible = false
                binding.block.title =
                    context.getString(if (data.blocked) R.string.blocking_unblock_title else R.string.info_block)
            }

            binding.delete.isVisible = false
            // Uses the first recipient if there is one, so with no recipients the tap does
            // nothing.
            AppBarController.setClickListener(binding.address) {
                viewData.recipients.firstOrNull()?.let { recipient ->
                    conversationInfoClick(recipient.address, recipient)
                }
            }
            // Reads the title at tap time, so it copies whatever address was last bound into this
            // holder.
            AppBarController.setClickListener(binding.ivCopy) {
                copyClick(binding.address.title.toString())
            }
            AppBarController.setClickListener(binding.groupName) {
                groupNameClick(viewData.name)
            }

            AppBarController.setClickListener(binding.notifications) {
                notificationClick()
            }
            // archiveClick and blockClick receive the state as bound, e.g. true for a conversation
            // that is already archived.
            AppBarController.setClickListener(binding.archive) {
                archiveClick(viewData.archived)
            }
            AppBarController.setClickListener(binding.block) {
                blockClick(viewData.blocked)
            }
            AppBarController.setClickListener(binding.delete) {
                deleteClick()
            }
        } else if (viewData is ConversationInfoItem.ConversationInfoMedia) {
            val media = viewData.value
            val binding = viewHolder.binding as ConversationMediaListItemBinding
            // Glide loads the media URI into the thumbnail, scaled with fitCenter.
            Glide.with(context)
                .load(media.uri)
                .fitCenter().into(binding.thumbnail)
            // The video badge shows only for a MIME type starting with video/, e.g. video/mp4; a
            // null or image type hides it.
            binding.video.visibility = if ((media.type?.startsWith("video/") == true)) View.VISIBLE else View.GONE
            AppBarController.setClickListener(binding.root) {
                thumbnailClick(media.id)
            }
        }
    }

    /**
     * Maps each view type from getItemViewType to its binding; both recipient types share one
     * branch and split on the group constant.
     */
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            RECIPIENT_INFO, RECIPIENT_GROUP_INFO -> {
                if (viewType == RECIPIENT_GROUP_INFO) {
                    ConversationInfoHolder(
                        ConversationRecipientGroupListItemBinding.inflate(
                            inflater,
                            parent,
                            false
                        )
                    )
                } else {
                    ConversationInfoHolder(
                        ConversationRecipientListItemBinding.inflate(
                            inflater,
                            parent,
                            false
                        )
                    )
                }
            }
            RECIPIENT_INFO_SETTING -> {
                ConversationInfoHolder(
                    ConversationInfoSettingsBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            RECIPIENT_MEDIA_INFO -> {
                ConversationInfoHolder(
                    ConversationMediaListItemBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            else -> {
                // getItemViewType returns only the four constants, so any other view type means a
                // mismatch between the two methods.
                throw IllegalStateException()
            }
        }
    }

    /**
     * Keeps a reference to the given list and redraws every row, since no per-item change is
     * computed.
     */
    fun setData(data: ArrayList<ConversationInfoItem>) {
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * Copies the items into a new ArrayList first, so later changes to the caller's list do not
     * reach the adapter.
     */
    fun submitList(items: List<ConversationInfoItem>) = setData(ArrayList(items))

    /**
     * Written by getItemViewType and read by onBindViewHolder; RecyclerView asks for a position's
     * view type before binding it, which keeps the flag and the inflated layout in step.
     */
    private var isGroup: Boolean = false

    /**
     * Example: items [recipient, recipient, settings, media] give isGroup true, so position 0
     * returns 3, position 2 returns 1 and position 3 returns 2; with one recipient, position 0
     * returns 0. Any other subtype falls back to the single-recipient type, and the filter runs
     * again on every call.
     */
    override fun getItemViewType(position: Int): Int {
        // Keep only the recipient items
        val recipients = data.filter { it is ConversationInfoItem.ConversationInfoRecipient }
        // More than one recipient means a group conversation
        isGroup = recipients.size > 1
        val item = data[position]
        return if (item is ConversationInfoItem.ConversationInfoRecipient) (if (isGroup) RECIPIENT_GROUP_INFO else RECIPIENT_INFO)
        else if (item is ConversationInfoItem.ConversationInfoSettings) RECIPIENT_INFO_SETTING
        else if (item is ConversationInfoItem.ConversationInfoMedia) RECIPIENT_MEDIA_INFO
        else RECIPIENT_INFO
    }

    /**
     * View type ids; they must stay distinct, because onCreateViewHolder chooses a layout by value
     * and throws for an unknown one.
     */
    companion object{
        private const val RECIPIENT_INFO = 0
        private const val RECIPIENT_INFO_SETTING = 1
        private const val RECIPIENT_MEDIA_INFO = 2
        private const val RECIPIENT_GROUP_INFO = 3

        // The click handlers, as the Java listeners of this package read them.
        @JvmStatic fun getCallClick(a: ConversationInfoAdapter) = a.callClick
        @JvmStatic fun getMessageClick(a: ConversationInfoAdapter) = a.messageClick
        @JvmStatic fun getMessageSingleClick(a: ConversationInfoAdapter) = a.messageSingleClick
        @JvmStatic fun getConversationInfoClick(a: ConversationInfoAdapter) = a.conversationInfoClick
        @JvmStatic fun getAddEditClick(a: ConversationInfoAdapter) = a.addEditClick
        @JvmStatic fun getGroupNameClick(a: ConversationInfoAdapter) = a.groupNameClick
        @JvmStatic fun getCopyClick(a: ConversationInfoAdapter) = a.copyClick
        @JvmStatic fun getNotificationClick(a: ConversationInfoAdapter) = a.notificationClick
        @JvmStatic fun getArchiveClick(a: ConversationInfoAdapter) = a.archiveClick
        @JvmStatic fun getBlockClick(a: ConversationInfoAdapter) = a.blockClick
        @JvmStatic fun getDeleteClick(a: ConversationInfoAdapter) = a.deleteClick
        @JvmStatic fun getThumbnailClick(a: ConversationInfoAdapter) = a.thumbnailClick
    }
}
