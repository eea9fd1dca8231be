/*
 * Lists ContactItem rows on top of BaseAdapter. Each submit swaps the held list by reference and
 * calls notifyDataChanged. onBindViewHolder fills a row from its item and wires the click and
 * long-press handlers. The companion lets callers outside the class reach the two callbacks and
 * fire the long-press one.
 */
package sms.app.messages.app.message.box.message.me.contactlisteners

import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import sms.app.messages.app.message.box.message.base_module.model.ContactItem
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.binding.ContactBinding
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder

/**
 * Rows of the contact picker. A click hands the item to onItemClick, a long press to
 * onItemLongClick. The shown list is replaced whole by submitList, updateItems or updateList.
 */
class ContactAdapter(
    private val onItemClick: (ContactItem) -> Unit,
    private val onItemLongClick: (ContactItem) -> Unit
) : BaseAdapter() {

    /**
     * Starts empty, so no rows show before the first submit. The list is kept by reference, not
     * copied, so a caller's later changes to it appear at the next redraw.
     */
    private var items: List<ContactItem> = emptyList()

    fun submitList(list: List<ContactItem>) {
        items = list
        notifyDataChanged()
    }

    /**
     * Both aliases behave exactly like submitList.
     */
    fun updateItems(list: List<ContactItem>) = submitList(list)

    fun updateList(list: List<ContactItem>) = submitList(list)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder =
        ContactHolder(ContactBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = items[position]
        // The cast holds because onCreateViewHolder only ever makes ContactHolder.
        val root = (holder as ContactHolder).binding.root
        // The row shows the first contact's name over its number.
        val contact = item.contacts.firstOrNull()
        // With no contact, or a contact without numbers, the text is set to null and the view
        // shows empty.
        root.requireViewById<TextView>(R.id.name).text = contact?.name
        root.requireViewById<TextView>(R.id.address).text = contact?.numbers?.firstOrNull()?.contactAddress
        root.setOnClickListener { ContactItemClickListener(this, item, 0).invoke() }
        root.setOnLongClickListener(ContactLongClickListener(this, item))
    }

    companion object {
        @JvmStatic
        fun getContactClick(adapter: ContactAdapter): (ContactItem) -> Unit = adapter.onItemClick

        @JvmStatic
        fun getContactActionClick(adapter: ContactAdapter): (ContactItem) -> Unit = adapter.onItemLongClick

        @JvmStatic
        fun onContactLongClick(adapter: ContactAdapter, item: ContactItem) {
            adapter.onItemLongClick(item)
        }
    }
}
