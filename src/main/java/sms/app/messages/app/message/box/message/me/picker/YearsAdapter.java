/*
 * Lists every year from minYear to maxYear inclusive, with row position p showing minYear + p.
 * positionOf applies the inverse mapping for scrolling. The selected year is marked through the
 * TextView's selected state. A click makes the clicked year the selection, rebinding every row,
 * and then reports the year to onPicked. With minYear 2000 and maxYear 2030 there are 31 rows, and
 * 2015 sits at position 15.
 */
package sms.app.messages.app.message.box.message.me.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.me.R;

/**
 * The years minYear..maxYear of the picker's year grid; a tap selects the year and reports it to
 * onPicked.
 */
public final class YearsAdapter extends RecyclerView.Adapter<YearsAdapter.Holder> {
    private final int minYear;
    private final int maxYear;
    private final Function1 onPicked;
    private int selectedYear;

    public YearsAdapter(int minYear, int maxYear, int selectedYear, Function1 onPicked) {
        this.minYear = minYear;
        this.maxYear = maxYear;
        this.selectedYear = selectedYear;
        this.onPicked = onPicked;
    }

    public int getSelectedYear() {
        return selectedYear;
    }

    public void setSelectedItem(int year) {
        selectedYear = year;
        notifyDataSetChanged();
    }

    /** Adapter position of a year, for scrolling the grid to the selection. */
    public int positionOf(int year) {
        // Only years within minYear..maxYear map to a row. With minYear 2000, 1999 gives -1 and no
        // row.
        return year - minYear;
    }

    @Override
    public int getItemCount() {
        // The +1 counts both ends, so 2000..2000 is one row.
        return maxYear - minYear + 1;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_year, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        int year = minYear + position;
        holder.text.setText(String.valueOf(year));
        // Compares years, not positions, so a selectedYear outside the range marks no row.
        holder.text.setSelected(year == selectedYear);
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at click time because the holder may have been rebound. An unbound holder
                // reports NO_POSITION, and the click is ignored.
                int pos = holder.getBindingAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                // Selection is set before onPicked runs, so getSelectedYear already returns the
                // picked year inside the callback.
                setSelectedItem(minYear + pos);
                onPicked.invoke(minYear + pos);
            }
        });
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
