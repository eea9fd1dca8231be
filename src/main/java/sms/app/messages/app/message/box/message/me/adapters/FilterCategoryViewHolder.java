/*
 * Binds one filter category row. It shows the item's name and shows the selection marker only when
 * the row's position equals the stored "select_filter_pos" preference. It wires a click listener
 * that passes the position to the adapter's callback. The item is read from the owning adapter's
 * list by position.
 */
package sms.app.messages.app.message.box.message.me.adapters;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.me.category.CategoryItem;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.prefs.AppPreference;
import sms.app.messages.app.message.box.message.me.binding.FilterCategoryBinding;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;
import sms.app.messages.app.message.box.message.me.feedback2.DelegatingClickListener;

public final class FilterCategoryViewHolder extends BaseViewHolder {
    public static final int DEFAULT_VALUE = 0;
    private final FilterCategoryBinding binding;
    public final FilterCategoryAdapter adapter;
    public AppPreference preferences;

    public FilterCategoryViewHolder(FilterCategoryAdapter adapter, FilterCategoryBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    public final void bind(int position, Context context, Function1<? super Integer, Unit> itemCallback) {

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(itemCallback, "itemCallback");

        // A new preference object is made on each bind, so the stored selection is read fresh
        // every time a row is rebound.
        this.preferences = new AppPreference(context);

        // The position must be within the adapter's list, as getItemCount guarantees.
        CategoryItem filterItem = (CategoryItem) this.adapter.getFilterCatList().get(position);

        FilterCategoryBinding filterCategoryBinding = this.binding;
        filterCategoryBinding.tvCatName.setText(filterItem.getName());

        AppPreference preference = this.preferences;

        View viewSelect = filterCategoryBinding.viewSelect;
        Intrinsics.checkNotNullExpressionValue(viewSelect, "binding.viewSelect");
        // For example, with 2 stored, row 2 shows the marker and all other rows hide it. Because
        // holders are reused, the else branch is needed to clear a marker left from an earlier
        // bind.
        if (position == preference.getInt("select_filter_pos")) {
            if (viewSelect.getVisibility() != View.VISIBLE) {
                viewSelect.setVisibility(View.VISIBLE);
            }
        } else if (viewSelect.getVisibility() != View.GONE) {
            viewSelect.setVisibility(View.GONE);
        }

        // The listener captures the position at bind time, so the list must be rebound after items
        // move for clicks to report the right position.
        filterCategoryBinding.lnrCatItem.setOnClickListener(new DelegatingClickListener(position, 2, itemCallback));

    }

}
