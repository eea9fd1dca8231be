/*
 * Shows the twelve months as rows of a RecyclerView, with row position used directly as the
 * Calendar month (0..11). Each label comes from formatMonth. The selected month is marked through
 * the TextView's selected state. A click makes the clicked row the selection through
 * setSelectedItem, which rebinds every row, and then reports the month number to onPicked.
 * getSelectedMonth returns the current choice.
 */
package sms.app.messages.app.message.box.message.me.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.me.R;

/**
 * The twelve months of the picker's month grid (0 January .. 11 December); a tap selects the
 * month and reports it to onPicked.
 */
public final class MonthsAdapter extends RecyclerView.Adapter<MonthsAdapter.Holder> {
    private final SimpleDateFormat monthFormat;
    private final Function1 onPicked;
    private int selectedMonth;

    public MonthsAdapter(SimpleDateFormat monthFormat, int selectedMonth, Function1 onPicked) {
        this.monthFormat = monthFormat;
        this.selectedMonth = selectedMonth;
        this.onPicked = onPicked;
    }

    /** The month's name in the given format, e.g. "Mar" for 2 with "MMM". */
    public static String formatMonth(int month, SimpleDateFormat format) {
        Calendar calendar = Calendar.getInstance();
        // The day is set to 1 before the month so a current day past the target month's length
        // cannot roll over. For example, on the 31st, setting month 1 would give February 31,
        // which a lenient Calendar turns into March 3, and "MMM" would then print "Mar" for
        // February.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, month);
        return format.format(calendar.getTime());
    }

    public int getSelectedMonth() {
        return selectedMonth;
    }

    public void setSelectedItem(int month) {
        selectedMonth = month;
        // Rebinds all twelve rows, so the old month loses its selected state and the new one gains
        // it.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A fixed count, so positions 0..11 match Calendar.MONTH values one to one.
        return 12;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout's root must be a TextView or this cast throws. It is the same layout the
        // year list uses.
        return new Holder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_year, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.text.setText(formatMonth(position, monthFormat));
        holder.text.setSelected(position == selectedMonth);
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than captured at bind time, because
                // the holder may have been rebound to another row since. NO_POSITION means the
                // holder is no longer bound, and the click is then ignored.
                int month = holder.getBindingAdapterPosition();
                if (month == RecyclerView.NO_POSITION) return;
                // The selection is updated before the callback runs, so getSelectedMonth already
                // returns the new month inside onPicked.
                setSelectedItem(month);
                onPicked.invoke(month);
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
