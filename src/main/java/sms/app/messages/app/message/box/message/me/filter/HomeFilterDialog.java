/*
 * Sets up the home filter sheet and hands the user's choice back to HomeActivity. onCreateView
 * reads the starting choice from the arguments into checkedItem, startDate and endDate, then wires
 * the category list, the range, month and year rows, and the Reset and Apply buttons. The public
 * static helpers take the sheet as owner, so the listener and router objects built here can read
 * and change its private fields. Every path ends in sendResult, which posts the three values under
 * RESULT_KEY and dismisses the sheet.
 */
package sms.app.messages.app.message.box.message.me.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.activity.LambdaRouter;
import sms.app.messages.app.message.box.message.me.adapters.FilterCategoryAdapter;
import sms.app.messages.app.message.box.message.me.callbacks.MultiTaskCallback;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.DateRangePickerDialogActivity;
import sms.app.messages.app.message.box.message.me.category.CategoryItem;
import sms.app.messages.app.message.box.message.me.lambdas.MultiLambda;
import sms.app.messages.app.message.box.message.me.listener.DatePickedListener;
import sms.app.messages.app.message.box.message.me.picker.MonthYearAlertDialog;
import sms.app.messages.app.message.box.message.me.picker.MonthYearPickerDialog;
import sms.app.messages.app.message.box.message.me.picker.PickerMode;
import sms.app.messages.app.message.box.message.me.prefs.AppPreference;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;

/**
 * The home screen's filter sheet: a message category (all, personal, transaction, OTP, offer) and
 * optionally one month or one year. It starts from the arguments "checkedItem", "startDate" and
 * "endDate"; Apply and Reset hand the choice back to the activity as the fragment result
 * RESULT_KEY, under the same three keys.
 */
public final class HomeFilterDialog extends BottomSheetDialogFragment {
    /**
     * sendResult sets this key on the activity's support fragment manager, so the result listener
     * must be registered there, not on a parent fragment's manager.
     */
    public static final String RESULT_KEY = "home_filter";

    /** Keeps the checked row's position as "select_filter_pos", which FilterCategoryViewHolder reads. */
    private final Lazy preferences = LazyKt.lazy(new MultiLambda(this, 26));
    /**
     * Rebuilt on each onCreateView, so the list is cleared first to keep a recreated view from
     * doubling its rows.
     */
    private final ArrayList<CategoryItem> filterCatList = new ArrayList<>();
    private FilterCategoryAdapter adapter;
    /**
     * At most one month or year picker is open at a time, because openPicker dismisses the
     * previous one first.
     */
    private MonthYearAlertDialog picker;
    /**
     * Only read and written through getLastClickTime and setLastClickTime; nothing in this class
     * sets it.
     */
    private int lastClickTime;
    /**
     * Stays null when the arguments carry no "checkedItem", and sendResult then passes null on.
     */
    private sms.app.messages.app.message.box.message.me.model.CategoryItem checkedItem;
    /**
     * A null startDate and endDate mean no date filter; Reset sets both back to null.
     */
    private Date startDate;
    /**
     * Set together with startDate by applyDateFilter.
     */
    private Date endDate;
    /**
     * Kept as a field because handleResult runs after onCreateView has returned and still has to
     * update this label.
     */
    private TextView dateLabel;
    /** The range row's picker; its result comes back through MultiTaskCallback kind 16 to handleResult. */
    private final ActivityResultLauncher<Intent> rangePicker = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> new MultiTaskCallback(this, 16).onActivityResult(result));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_home_filter, container, false);
        Bundle args = getArguments();
        // Without arguments, all three fields keep whatever they already hold, null on first
        // creation.
        if (args != null) {
            checkedItem = (sms.app.messages.app.message.box.message.me.model.CategoryItem) args.getSerializable("checkedItem");
            startDate = (Date) args.getSerializable("startDate");
            endDate = (Date) args.getSerializable("endDate");
        }
        // A row's position is the category number the home list filters by.
        filterCatList.clear();
        // The order fixes the numbers: 0 all, 1 personal, 2 transaction, 3 OTP, 4 offers, and
        // Reset relies on 0 being "all".
        filterCatList.add(new CategoryItem(getString(R.string.cat_all)));
        filterCatList.add(new CategoryItem(getString(R.string.cat_personal)));
        filterCatList.add(new CategoryItem(getString(R.string.cat_transaction)));
        filterCatList.add(new CategoryItem(getString(R.string.cat_otps)));
        filterCatList.add(new CategoryItem(getString(R.string.cat_offers)));

        RecyclerView list = view.findViewById(R.id.rvFilterCategory);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Row taps go to the LambdaRouter of kind 11 built on this sheet.
        adapter = new FilterCategoryAdapter(filterCatList, requireContext(), new LambdaRouter(this, 11));
        list.setAdapter(adapter);

        // A final local, so the anonymous month and year listeners can capture the same view that
        // is stored in the field.
        final TextView dateLabel = view.findViewById(R.id.tvFilterDate);
        this.dateLabel = dateLabel;
        view.findViewById(R.id.tvFilterRange).setOnClickListener(
                v -> rangePicker.launch(new Intent(requireContext(), DateRangePickerDialogActivity.class)));
        view.findViewById(R.id.tvFilterMonth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPicker(PickerMode.MONTH_AND_YEAR, dateLabel);
            }
        });
        view.findViewById(R.id.tvFilterYear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPicker(PickerMode.YEAR_ONLY, dateLabel);
            }
        });
        // The cast throws ClassCastException if the sheet is shown from any activity other than
        // HomeActivity.
        HomeActivity activity = (HomeActivity) requireActivity();
        // Kind 0 is wired to Reset and kind 1 to Apply.
        view.findViewById(R.id.btnFilterReset).setOnClickListener(new ActionClickListener(this, activity, 0));
        view.findViewById(R.id.btnFilterApply).setOnClickListener(new ActionClickListener(this, activity, 1));
        return view;
    }

    private void openPicker(PickerMode mode, TextView dateLabel) {
        // Closes any open picker, so switching between month and year never stacks two dialogs.
        dismissPicker();
        picker = new MonthYearPickerDialog(requireContext(), mode, new DatePickedListener(this, mode, dateLabel)).build();
        picker.show();
    }

    public void dismissPicker() {
        if (picker != null) {
            picker.dismiss();
            picker = null;
        }
    }

    private AppPreference getPreferences() {
        return (AppPreference) preferences.getValue();
    }

    /** Midnight at the start of the given day (month 0 is January). */
    public static Date createDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the hour, minute, second and millisecond that getInstance() took from the
        // current time; without it, the date would carry the time of the call.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTime();
    }

    /** Keeps the picked range and shows its label, e.g. "Month: 3/2026". */
    public static void applyDateFilter(HomeFilterDialog owner, String label, Date start, Date end, TextView dateLabel) {
        // Neither date is checked, so an end before the start is stored as given.
        owner.startDate = start;
        owner.endDate = end;
        dateLabel.setText(label);
    }

    public static int getLastClickTime(HomeFilterDialog owner) {
        return owner.lastClickTime;
    }

    public static void setLastClickTime(HomeFilterDialog owner, int time) {
        owner.lastClickTime = time;
    }

    public static ArrayList<CategoryItem> getFilterCatList(HomeFilterDialog owner) {
        return owner.filterCatList;
    }

    /** Checks the category with the given number, shown at position. */
    public static void selectFilter(HomeFilterDialog owner, int category, int position) {
        // Only the category number is filled in; the second field is null.
        owner.checkedItem = new sms.app.messages.app.message.box.message.me.model.CategoryItem(category, null);
        // The value comes first and the key second, so the view holders read the new position when
        // they rebind.
        owner.getPreferences().putInt(position, "select_filter_pos");
        // A full rebind is needed so that the old checked row is redrawn as unchecked, not only
        // the new one.
        owner.adapter.notifyDataSetChanged();
    }

    /** Back to all categories and no date range. */
    public static void onResetClicked(HomeFilterDialog owner, HomeActivity activity) {
        owner.checkedItem = new sms.app.messages.app.message.box.message.me.model.CategoryItem(0, null);
        owner.startDate = null;
        owner.endDate = null;
        // Stores position 0 as well, so that "all" is the checked row the next time the sheet
        // opens.
        owner.getPreferences().putInt(0, "select_filter_pos");
        // Reset posts the cleared choice and closes the sheet right away, with no Apply needed.
        sendResult(owner, activity);
    }

    public static void onApplyClicked(HomeFilterDialog owner, HomeActivity activity) {
        sendResult(owner, activity);
    }

    /** The range DateRangePickerDialogActivity gives back ("startDate"/"endDate", dd-MM-yyyy); a dismissed picker gives none. */
    public static void handleResult(HomeFilterDialog owner, ActivityResult result) {
        Intent data = result.getData();
        // A cancelled picker, or one that returns no Intent, leaves the current choice unchanged.
        if (result.getResultCode() != Activity.RESULT_OK || data == null) return;
        // A new formatter for each call, so no SimpleDateFormat instance is shared. "05-03-2026"
        // parses to 5 March 2026 at midnight.
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String start = data.getStringExtra("startDate");
        String end = data.getStringExtra("endDate");
        try {
            // Both dates are parsed before applyDateFilter runs, so a bad end date also leaves the
            // start unchanged. The label is the two raw strings, e.g. "05-03-2026 - 20-03-2026".
            applyDateFilter(owner, start + " - " + end, format.parse(start), format.parse(end), owner.dateLabel);
        } catch (ParseException e) {
            // Not a range the picker gives: the choice stays as it was.
        }
    }

    private static void sendResult(HomeFilterDialog owner, HomeActivity activity) {
        // Uses the same three keys the sheet reads from its arguments.
        Bundle result = new Bundle();
        result.putSerializable("checkedItem", owner.checkedItem);
        result.putSerializable("startDate", owner.startDate);
        result.putSerializable("endDate", owner.endDate);
        activity.getSupportFragmentManager().setFragmentResult(RESULT_KEY, result);
        // Dismissed only after the result is set, so the result is posted even though the sheet
        // closes.
        owner.dismiss();
    }
}
