/*
 * Lists filter categories as RecyclerView rows. onCreateViewHolder inflates the item layout, looks
 * up three required child views and wraps them in a binding for a new FilterCategoryViewHolder.
 * Binding is left to that holder: it reads its category from this adapter's list through
 * getFilterCatList and is given the context and click callback held here. getItemCount uses the
 * same list, so a row's position always indexes into it.
 */
package sms.app.messages.app.message.box.message.me.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;
import sms.app.messages.app.message.box.message.me.category.CategoryItem;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.activity.LambdaRouter;
import sms.app.messages.app.message.box.message.me.binding.FilterCategoryBinding;
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class FilterCategoryAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Passed unchanged to every holder's bind, which attaches it to the row's click listener.
     */
    private final Function1<Integer, Unit> itemCallback;
    private List<CategoryItem> filterCatList;

    /**
     * The LambdaRouter is stored as a Function1, so it must implement that interface. Only the
     * list is null-checked here; the holder checks context and callback when it binds.
     */
    public FilterCategoryAdapter(ArrayList<CategoryItem> filterCatList, Context context, LambdaRouter itemCallback) {

        Intrinsics.checkNotNullParameter(filterCatList, "filterCatList");

        this.filterCatList = filterCatList;
        this.context = context;
        this.itemCallback = itemCallback;

    }

    @Override
    public final int getItemCount() {
        return this.filterCatList.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates FilterCategoryViewHolder
        // instances.
        FilterCategoryViewHolder filterHolder = (FilterCategoryViewHolder) holder;
        filterHolder.bind(position, this.context, this.itemCallback);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_filter_category, parent, false);

        // Records which lookup failed, so the exception names the missing view.
        int missingId = R.id.lnrCatItem;
        LinearLayout lnrCatItem = (LinearLayout) ViewFinder.findView(view, R.id.lnrCatItem);
        if (lnrCatItem != null) {
            // The cast assumes the inflated root of item_filter_category is a ConstraintLayout.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            int innerMissingId = R.id.tvCatName;
            MessagesTextView messagesTextView = (MessagesTextView) ViewFinder.findView(view, R.id.tvCatName);
            if (messagesTextView != null) {
                // Updated before the third lookup. If tvCatName is missing, the message names
                // tvCatName; if view_select is missing, it names view_select.
                innerMissingId = R.id.view_select;
                View viewSelect = ViewFinder.findView(view, R.id.view_select);
                if (viewSelect != null) {
                    FilterCategoryBinding categoryBinding = new FilterCategoryBinding(constraintLayout, lnrCatItem, messagesTextView, viewSelect);
                    return new FilterCategoryViewHolder(this, categoryBinding);
                }
            }
            // Raised when lnrCatItem was found but a later view is absent.
            String innerResourceName = view.getResources().getResourceName(innerMissingId);
            throw new NullPointerException("Missing required view with ID: ".concat(innerResourceName));
        }

        // Reached only when lnrCatItem itself is missing.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Holders read their row's item through this, so it must stay in step with getItemCount.
     */
    public final List<CategoryItem> getFilterCatList() {
        return this.filterCatList;
    }

}
