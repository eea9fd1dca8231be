/*
 * Shows each recipient of the message being composed as a chip in a RecyclerView, with an avatar
 * and a display name. The host supplies data through setRecipientsList and setContactName, and the
 * two lists are matched by position. Tapping a chip calls chipClick and lays a RecipientChipView
 * over the window's root view. Deleting from that overlay removes it and passes the recipient and
 * its shown name to chipsDelete.
 */
package sms.app.messages.app.message.box.message.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import sms.app.messages.app.message.box.message.base_module.model.Recipient
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.base.DimensionUtils
import sms.app.messages.app.message.box.message.me.binding.ContactChipBinding
import sms.app.messages.app.message.box.message.me.chip.RecipientChipView
import sms.app.messages.app.message.box.message.me.common.customviews.AvatarView
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder
import sms.app.messages.app.message.box.message.me.views.ViewFinder

/**
 * view is the list itself; showChipMenu uses its root view as the parent of the overlay chip.
 */
class ContactChipAdapter(
    context: ComposeActivity,
    private var view: RecyclerView,
    chipsDelete: (Recipient, String) -> Unit,
    chipClick: () -> Unit
) : BaseAdapter() {


    /**
     * Optional display names, indexed like recipientsList; while this is null, every chip falls
     * back to the recipient's address.
     */
    private var contactName: ArrayList<String>? = null
    private val context: Context = context
    private val chipsDelete: (Recipient, String) -> Unit = chipsDelete
    private val chipClick: () -> Unit = chipClick
    private var recipientsList: List<Recipient> = ArrayList()

    override fun getItemCount(): Int = recipientsList.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val recipient = recipientsList[position]
        val binding = (holder as GenericViewHolder).binding
        binding.avatar.setRecipient(recipient)

        // Once set, contactName must have at least as many entries as recipientsList, or get
        // throws IndexOutOfBoundsException for the later positions.
        val contact = contactName?.get(position)
        // the heart marking a favorite is not shown in the chip
        val name = contact?.replace("❤", "") ?: recipient.address

        binding.name.text = name

        binding.chip.setOnClickListener {
            showChipMenu(this@ContactChipAdapter, recipient, name)
        }
    }


    override fun onCreateViewHolder(viewGroup: RecyclerView, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.contact_chip, null, false)
        // missingId tracks the view being checked, so the exception names the first absent child.
        // The root must be a RelativeLayout, and it serves as both the binding root and the chip,
        // so the click listener covers the whole row.
        var missingId = R.id.avatar
        val avatar = ViewFinder.findChildViewById(view, R.id.avatar) as AvatarView?
        if (avatar != null) {
            val chip = view as RelativeLayout
            missingId = R.id.content
            if ((ViewFinder.findChildViewById(view, R.id.content) as LinearLayout?) != null) {
                missingId = R.id.name
                val name = ViewFinder.findChildViewById(view, R.id.name) as MessagesTextView?
                if (name != null) {
                    return GenericViewHolder(ContactChipBinding(chip, avatar, chip, name))
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun setContactName(contactName: java.util.ArrayList<String>) {
        // Both setters keep the given list reference and rebind every row, so names and recipients
        // need to be set together to stay aligned by position.
        this.contactName = contactName
        notifyDataSetChanged()
    }

    fun setRecipientsList(recipientsList: List<Recipient>) {
        this.recipientsList = recipientsList
        notifyDataSetChanged()
    }

    companion object {
        @JvmStatic
        fun showChipMenu(
            adapter: ContactChipAdapter,
            recipient: Recipient,
            name: String
        ) {
            // The host's chipClick runs first, before the overlay exists.
            adapter.chipClick()
            val chip = RecipientChipView(adapter.context)
            chip.recipient = recipient

            // The overlay goes into the top-level view of the window holding the list, 24 dp from
            // the top and 56 dp from the start edge; each tap adds its own overlay view.
            val layout: ViewGroup = adapter.view.rootView as ViewGroup
            val lp = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.topMargin = DimensionUtils.dpToPx(24, adapter.context)
            lp.marginStart = DimensionUtils.dpToPx(56, adapter.context)

            layout.addView(chip, lp)
            // Fades the chip from fully transparent to fully opaque over 200 ms, then gives it
            // focus.
            val anim: Animation = AlphaAnimation(0.0f, 1.0f)
            anim.duration = 200
            chip.startAnimation(anim)
            chip.visibility = View.VISIBLE
            chip.requestFocus()

            chip.isClickable = true
            chip.setOnDeleteListener(object : RecipientChipView.OnDeleteListener {
                // The overlay is hidden and detached before chipsDelete runs, and the as? cast
                // skips removal if the chip already has no parent.
                override fun onDelete() {
                    chip.visibility = View.GONE
                    (chip.parent as? ViewGroup)?.removeView(chip)
                    adapter.chipsDelete(recipient, name)
                }

            })
        }
    }
}
