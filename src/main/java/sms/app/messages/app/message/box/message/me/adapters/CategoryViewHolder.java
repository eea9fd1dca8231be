package sms.app.messages.app.message.box.message.me.adapters;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.binding.ItemCategoryBinding;
import sms.app.messages.app.message.box.message.me.clicks.ClickDispatcher;
import sms.app.messages.app.message.box.message.me.model.CategoryItem;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

/**
 * A row of the home screen's category strip. Its CategoryItem is a pair of the category name
 * (id) and its icon resource (swipeDirection); the row of the adapter's current position shows
 * the selection marker.
 */
public final class CategoryViewHolder extends BaseViewHolder {
    private final CategoryAdapter adapter;
    private final ItemCategoryBinding binding;

    public CategoryViewHolder(CategoryAdapter outer, ItemCategoryBinding binding, CategoryAdapter adapter) {
        super(binding.getRoot());
        this.binding = binding;
        this.adapter = adapter;
    }

    public final void bind(int position, Function2<String, Integer, Unit> listener) {
        CategoryItem item = (CategoryItem) this.adapter.getCategoryList().get(position);
        this.binding.tvCatName.setText(String.valueOf(item.getId()));
        if (item.getSwipeDirection() instanceof Integer) {
            this.binding.imgCat.setImageResource((Integer) item.getSwipeDirection());
        }
        this.binding.viewSelect.setVisibility(position == this.adapter.getCurrentPosition() ? View.VISIBLE : View.GONE);
        this.binding.lnrCatItem.setOnClickListener(new ClickDispatcher(this.adapter, position, this, listener));
    }

    /**
     * While category clicks are enabled, selects the clicked row and hands the category name and
     * position to the callback.
     */
    public static void handleCategoryClick(CategoryAdapter adapter, int position, CategoryViewHolder holder, Function2 callback) {
        if (!adapter.isCatClickEnable()) {
            return;
        }
        adapter.setCurrentPosition(position);
        adapter.notifyDataSetChanged();
        CategoryItem item = (CategoryItem) adapter.getCategoryList().get(position);
        callback.invoke(String.valueOf(item.getId()), position);
    }
}
