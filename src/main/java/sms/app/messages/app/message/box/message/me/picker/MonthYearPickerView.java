/*
 * Hosts the month/year picker. It inflates two labels and two three-column grids, fills the grids
 * with MonthsAdapter and YearsAdapter starting at the current month and year, and switches which
 * grid is visible. Selection and label-click handling live in PickerSelectionCallback and
 * MonthYearClickListener, which reach the private views and show methods through the static
 * access$ methods. The dialog builder sets the mode and the two selection callbacks after
 * construction.
 */
package sms.app.messages.app.message.box.message.me.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.me.R;

/**
 * A month grid and a year grid under two labels showing the current choice; a label switches to
 * its grid. Starts on the current month and year. In MONTH_AND_YEAR mode picking a month moves
 * on to the year grid.
 */
public final class MonthYearPickerView extends FrameLayout {
    /**
     * The first year offered is this many years before the current year; YearsAdapter receives it
     * as its lower bound.
     */
    private static final int YEARS_BACK = 30;

    private final TextView monthLabel;
    private final TextView yearLabel;
    private final RecyclerView monthGrid;
    private final RecyclerView yearGrid;
    private final SimpleDateFormat monthFormat;
    private final MonthsAdapter monthsAdapter;
    private final YearsAdapter yearsAdapter;
    private PickerMode pickerMode = PickerMode.MONTH_AND_YEAR;
    /**
     * Null until the dialog builder sets it, so readers must allow for a missing callback.
     */
    private Function1 onMonthSelected;
    private Function1 onYearSelected;

    public MonthYearPickerView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.month_year_picker_view, this, true);
        monthLabel = findViewById(R.id.picker_month_label);
        yearLabel = findViewById(R.id.picker_year_label);
        monthGrid = findViewById(R.id.picker_month_grid);
        yearGrid = findViewById(R.id.picker_year_grid);
        // "MMM" gives the default locale's short month name; the same format object goes to
        // MonthsAdapter and the label, so the grid cells and the label read alike.
        monthFormat = new SimpleDateFormat("MMM", Locale.getDefault());

        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0 for January, the same index MonthsAdapter receives.
        int month = now.get(Calendar.MONTH);
        int year = now.get(Calendar.YEAR);
        // The second argument tells the shared callback class whether it handles a month pick (0)
        // or a year pick (1).
        monthsAdapter = new MonthsAdapter(monthFormat, month, new PickerSelectionCallback(this, 0));
        yearsAdapter = new YearsAdapter(year - YEARS_BACK, year, year, new PickerSelectionCallback(this, 1));
        monthGrid.setLayoutManager(new GridLayoutManager(context, 3));
        monthGrid.setAdapter(monthsAdapter);
        yearGrid.setLayoutManager(new GridLayoutManager(context, 3));
        yearGrid.setAdapter(yearsAdapter);
        // The current year is the last year in the range, so the grid is scrolled to bring its
        // cell into view.
        yearGrid.scrollToPosition(yearsAdapter.positionOf(year));

        monthLabel.setText(MonthsAdapter.formatMonth(month, monthFormat));
        yearLabel.setText(String.valueOf(year));
        monthLabel.setOnClickListener(new MonthYearClickListener(this, 0));
        yearLabel.setOnClickListener(new MonthYearClickListener(this, 1));
        // The view starts on the month grid; a later setPickerMode(YEAR_ONLY) switches to the year
        // grid.
        showMonthPicker();
    }

    public MonthsAdapter getMonthsAdapter() {
        return monthsAdapter;
    }

    public YearsAdapter getYearsAdapter() {
        return yearsAdapter;
    }

    public Function1 getOnMonthSelected() {
        return onMonthSelected;
    }

    public void setOnMonthSelected(Function1 listener) {
        onMonthSelected = listener;
    }

    public Function1 getOnYearSelected() {
        return onYearSelected;
    }

    public void setOnYearSelected(Function1 listener) {
        onYearSelected = listener;
    }

    /** YEAR_ONLY shows only the year grid; the other modes start on the month grid. */
    public void setPickerMode(PickerMode mode) {
        pickerMode = mode;
        // In YEAR_ONLY mode GONE takes the month label out of the layout, so only the year label
        // shows.
        monthLabel.setVisibility(mode == PickerMode.YEAR_ONLY ? View.GONE : View.VISIBLE);
        if (mode == PickerMode.YEAR_ONLY) {
            showYearPicker();
        } else {
            showMonthPicker();
        }
    }

    private void showMonthPicker() {
        monthGrid.setVisibility(View.VISIBLE);
        // The hidden grid is set INVISIBLE rather than GONE, so it keeps its space and the view
        // does not change size when the grids switch.
        yearGrid.setVisibility(View.INVISIBLE);
        // The selected state marks the label whose grid is showing.
        monthLabel.setSelected(true);
        yearLabel.setSelected(false);
    }

    private void showYearPicker() {
        monthGrid.setVisibility(View.INVISIBLE);
        yearGrid.setVisibility(View.VISIBLE);
        monthLabel.setSelected(false);
        yearLabel.setSelected(true);
    }

    /**
     * These static accessors let the separate listener classes call the private show methods and
     * read the private fields.
     */
    public static void access$showMonthPicker(MonthYearPickerView view) {
        view.showMonthPicker();
    }

    public static void access$showYearPicker(MonthYearPickerView view) {
        view.showYearPicker();
    }

    public static TextView access$getMonthLabel$p(MonthYearPickerView view) {
        return view.monthLabel;
    }

    public static TextView access$getYearLabel$p(MonthYearPickerView view) {
        return view.yearLabel;
    }

    public static SimpleDateFormat access$getMonthFormat$p(MonthYearPickerView view) {
        return view.monthFormat;
    }

    public static PickerMode access$getPickerMode$p(MonthYearPickerView view) {
        return view.pickerMode;
    }

    public static View access$getMonthGrid$p(MonthYearPickerView view) {
        return view.monthGrid;
    }

    public static View access$getYearGrid$p(MonthYearPickerView view) {
        return view.yearGrid;
    }
}
