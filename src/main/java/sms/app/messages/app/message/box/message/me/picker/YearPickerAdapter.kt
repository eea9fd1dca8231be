/*
 * Lists every year from minYear to maxYear inclusive, one text row each, with the selected year
 * drawn larger and marked selected. Rows and years map through a fixed offset from minYear.
 * Tapping a row only reports its year to the listener; the highlight moves when selectedYear is
 * assigned.
 */
package sms.app.messages.app.message.box.message.me.picker

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder

class YearPickerAdapter(
    private val onYearSelectedListener: (year: Int) -> Unit) : BaseAdapter() {

    var minYear: Int = 0

    var maxYear: Int = 0
    /**
     * Assigning this refreshes both the old row and the new row, so the highlight moves without
     * rebinding the whole list.
     */
    var selectedYear: Int = 0
        set(value) {
            val oldYear = field
            field = value
            notifyItemChanged(indexOfYear(oldYear))
            notifyItemChanged(indexOfYear(value))
        }


    /**
     * With minYear 1990, year 1995 maps to row 5, while a year below minYear gives a negative
     * index.
     */
    fun indexOfYear(year: Int) = year - minYear

    override fun getItemCount(): Int {
        // Both ends count, so 1990 to 1995 gives 6 rows.
        return maxYear - minYear + 1
    }

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder {
        return YearViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_year, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder as YearViewHolder
        val year = minYear + position
        with(holder.itemView as TextView) {
            isSelected = selectedYear == year
            text = year.toString()
            textSize = if (selectedYear == year) 25F else 20F
            setOnClickListener { onYearSelectedListener(year) }
        }
    }

    private inner class YearViewHolder(itemView: View) : BaseViewHolder(itemView)

    companion object {
        /** Selects year; the caller redraws the rows. */
        @JvmStatic
        fun assignSelectedYear(adapter: YearPickerAdapter, year: Int) {
            adapter.selectedYear = year
        }

        @JvmStatic
        fun getYearSelectedListener(adapter: YearPickerAdapter): ((Int) -> Unit)? = adapter.onYearSelectedListener
    }

}
