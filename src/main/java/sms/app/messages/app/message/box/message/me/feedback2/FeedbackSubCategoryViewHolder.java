/*
 * Binds one subcategory row: it sets the name, hides the divider view on the last row only, and
 * attaches a fresh click handler built from the adapter and this row's data.
 */
package sms.app.messages.app.message.box.message.me.feedback2;

import com.selrabex.common.utilities.feedback.presentation.feedback.model.FeedbackSubCategoryData;

import sms.app.messages.app.message.box.message.me.databinding.ItemDialogHelpBinding;
import sms.app.messages.app.message.box.message.me.handlers.ClickHandler;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class FeedbackSubCategoryViewHolder extends BaseViewHolder {
    public static final int VIEW_TYPE = 0;
    public final FeedbackSubCategoryAdapter adapter;
    private final ItemDialogHelpBinding binding;

    public FeedbackSubCategoryViewHolder(FeedbackSubCategoryAdapter adapter, ItemDialogHelpBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    public final void bind(int position, FeedbackSubCategoryData feedbackCategories) {
        this.binding.helpText.setText(feedbackCategories.getName());
        FeedbackSubCategoryAdapter adapter = this.adapter;
        // 8 is View.GONE and 0 is View.VISIBLE. With 4 items, only position 3 hides its divider.
        // The check runs only when a row is bound.
        if (position == adapter.getFeedbackCategories().size() - 1) {
            this.binding.helpView.setVisibility(8);
        } else {
            this.binding.helpView.setVisibility(0);
        }
        // A new listener is set on each bind, so a recycled row acts on the data it currently
        // shows.
        this.binding.getRoot().setOnClickListener(new ClickHandler(1, adapter, feedbackCategories));
    }
}
