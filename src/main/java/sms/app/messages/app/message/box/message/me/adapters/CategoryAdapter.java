/*
 * Feeds a RecyclerView with category rows. getItemCount reports the size of the list given to the
 * constructor, and onCreateViewHolder inflates item_message_category and collects its four child
 * views into an ItemCategoryBinding. onBindViewHolder then passes each position and the
 * String/Integer callback on to a CategoryViewHolder. The holder is given the adapter itself,
 * whose public getters and setters expose the shared state: the current position, the
 * click-enabled flag and the category list.
 */
package sms.app.messages.app.message.box.message.me.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;
import sms.app.messages.app.message.box.message.me.model.CategoryItem;
import sms.app.messages.app.message.box.message.me.binding.ItemCategoryBinding;
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class CategoryAdapter extends BaseAdapter {
    private final Context context;
    private boolean catClickEnable;
    private final Function2<String, Integer, Unit> listener;
    private List<CategoryItem> categoryList;
    private int currentPosition;
    private boolean isSelected;
    private boolean syncCompleted;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes the caller makes to it
     * change getItemCount. Click handling starts enabled.
     */
    public CategoryAdapter(Context context, ArrayList categoryList, int currentPosition, Function2<String, Integer, Unit> listener) {
        this.context = context;
        this.categoryList = categoryList;
        this.currentPosition = currentPosition;
        this.listener = listener;
        this.catClickEnable = true;
    }

    @Override
    public final int getItemCount() {
        return this.categoryList.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int i) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        // All per-row work is left to the holder, which gets the row position and the callback
        // taking a String and an Integer.
        categoryViewHolder.bind(i, this.listener);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_message_category, recyclerView, false);
        // missingId always names the view being looked up, so the exception below names the first
        // child that is absent. For example, if imgCat is found but lnrCatItem is not, the message
        // names lnrCatItem.
        int missingId = R.id.imgCat;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(inflate, R.id.imgCat);
        if (appCompatImageView != null) {
            missingId = R.id.lnrCatItem;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.lnrCatItem);
            if (linearLayout != null) {
                // The inflated root must itself be a ConstraintLayout, because it becomes the
                // binding's root.
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                missingId = R.id.tvCatName;
                MessagesTextView messagesTextView = (MessagesTextView) ViewFinder.findChildViewById(inflate, R.id.tvCatName);
                if (messagesTextView != null) {
                    missingId = R.id.view_select;
                    View viewSelect = ViewFinder.findChildViewById(inflate, R.id.view_select);
                    if (viewSelect != null) {
                        ItemCategoryBinding itemCategoryBinding = new ItemCategoryBinding(constraintLayout, appCompatImageView, linearLayout, messagesTextView, viewSelect);
                        // The holder receives this adapter, whose getters give it the current
                        // position, the click flag and the list.
                        return new CategoryViewHolder(this, itemCategoryBinding, this);
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final Context getContext() {
        return this.context;
    }

    public final boolean isCatClickEnable() {
        return this.catClickEnable;
    }

    /**
     * Returns the live list, not a copy. Changing it without notifying the adapter leaves the rows
     * on screen stale.
     */
    public final List getCategoryList() {
        return this.categoryList;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final int getCurrentPosition() {
        return this.currentPosition;
    }

    public final void setCatClickEnable(boolean catClickEnable) {
        this.catClickEnable = catClickEnable;
    }

    /**
     * Only stores the value and redraws nothing, so visible rows show the new position only once
     * they are rebound.
     */
    public final void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /** Set by the home screen once the first sync of the provider's conversations has finished. */
    public final void setSyncCompleted(boolean syncCompleted) {
        this.syncCompleted = syncCompleted;
    }
}
