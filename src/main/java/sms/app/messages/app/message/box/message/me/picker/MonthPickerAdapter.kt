package sms.app.messages.app.message.box.message.me.picker

import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.feedback2.DelegatingClickListener
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder

/**
 * The month list of the month/year picker, drawn like the year list. A tapped row goes through
 * DelegatingClickListener (kind 4), which selects it, redraws the list and reports selectedValue.
 */
class MonthPickerAdapter(
    private val months: List<String>,
    private val monthSelectedListener: ((Int) -> Unit)? = null
) : BaseAdapter() {

    var selectedPosition: Int = 0

    /** The selected month, 0 for the first name in months (as Calendar.MONTH counts). */
    val selectedValue: Int
        get() = selectedPosition

    override fun getItemCount(): Int = months.size

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder {
        return MonthViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_year, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        with(holder.itemView as TextView) {
            isSelected = selectedPosition == position
            text = months[position]
            textSize = if (selectedPosition == position) 25F else 20F
            setOnClickListener(DelegatingClickListener(position, 4, this@MonthPickerAdapter))
        }
    }

    companion object {
        @JvmStatic
        fun getMonthSelectedListener(adapter: MonthPickerAdapter): ((Int) -> Unit)? = adapter.monthSelectedListener
    }
}
