/*
 * Binds one feedback category row: it shows the name, picks the selected or unselected icon by
 * comparing the adapter's selection with this position, and attaches a kind-0
 * DelegatingClickListener that moves the selection here.
 */
package sms.app.messages.app.message.box.message.me.feedback2;

import com.selrabex.common.utilities.feedback.presentation.feedback.model.FeedbackCategoryData;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.databinding.ItemFeedbackTypeBinding;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class FeedbackTypeViewHolder extends BaseViewHolder {

    public final FeedbackTypeAdapter adapter;
    private final ItemFeedbackTypeBinding binding;

    public FeedbackTypeViewHolder(FeedbackTypeAdapter adapter, ItemFeedbackTypeBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    public final void bind(int i, FeedbackCategoryData data) {
        binding.feedbackTypeTxt.setText(data.getName());
        FeedbackTypeAdapter adapter = this.adapter;
        // Rows are compared only when bound, so an icon changes only after the adapter notifies
        // this position.
        if (adapter.getSelectFeedback() == i) {
            binding.feedbackTypeSelect.setImageResource(R.drawable.lib_feedback_ic_theme_select);
        } else {
            binding.feedbackTypeSelect.setImageResource(R.drawable.lib_feedback_ic_theme_unselect);
        }
        // Rebuilt on each bind so the listener carries the row's current position.
        binding.getRoot().setOnClickListener(new DelegatingClickListener(i, 0, adapter));
    }
}
