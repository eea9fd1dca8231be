/*
 * Shows feedback categories as a single-choice list. selectFeedback holds the chosen index. Each
 * row compares it with its own position when bound, and the kind-0 DelegatingClickListener updates
 * it on a click and redraws the old and new rows. onSelectListener tells the owner whether a click
 * moved the selection.
 */
package sms.app.messages.app.message.box.message.me.feedback2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrabex.common.utilities.feedback.custom.CustomTextView;
import com.selrabex.common.utilities.feedback.presentation.feedback.model.FeedbackCategoryData;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.databinding.ItemFeedbackTypeBinding;
import sms.app.messages.app.message.box.message.me.focus.ViewInflater;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

public final class FeedbackTypeAdapter extends BaseAdapter {
    private ArrayList<FeedbackCategoryData> feedbackData;
    /**
     * Receives true when a click moves the selection to another row, and false when the selected
     * row is clicked again.
     */
    private final Function1<Boolean, Unit> onSelectListener;
    /**
     * Starts at 0, so the first row shows as selected before any click; with an empty list no row
     * matches.
     */
    private int selectFeedback;

    public FeedbackTypeAdapter(ArrayList<FeedbackCategoryData> feedbackData, Function1<Boolean, Unit> onSelectListener) {
        Intrinsics.checkNotNullParameter(feedbackData, "feedbackData");
        this.feedbackData = feedbackData;
        this.onSelectListener = onSelectListener;
    }

    @Override
    public int getItemCount() {
        return this.feedbackData.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        FeedbackTypeViewHolder feedbackTypeViewHolder = (FeedbackTypeViewHolder) baseViewHolder;
        FeedbackCategoryData feedbackCategoryData = this.feedbackData.get(i);
        Intrinsics.checkNotNullExpressionValue(feedbackCategoryData, "feedbackData[position]");
        feedbackTypeViewHolder.bind(i, feedbackCategoryData);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View inflate = ViewInflater.withValue(recyclerView, R.layout.item_feedback_type, recyclerView, false);
        // As in the other adapters, i2 records the id being looked up so the exception names the
        // first missing child.
        int i2 = R.id.feedbackTypeSelect;
        AppCompatImageView feedbackTypeSelect = (AppCompatImageView) ViewFinder.findChildViewById(inflate, R.id.feedbackTypeSelect);
        if (feedbackTypeSelect != null) {
            i2 = R.id.feedbackTypeTxt;
            CustomTextView feedbackTypeTxt = (CustomTextView) ViewFinder.findChildViewById(inflate, R.id.feedbackTypeTxt);
            if (feedbackTypeTxt != null) {
                return new FeedbackTypeViewHolder(this, new ItemFeedbackTypeBinding((LinearLayoutCompat) inflate, feedbackTypeSelect, feedbackTypeTxt));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    /**
     * Only replaces the reference; it does not redraw, so the caller must notify the adapter
     * afterwards.
     */
    public final void setFeedbackData(ArrayList<FeedbackCategoryData> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.feedbackData = arrayList;
    }

    public final Function1<Boolean, Unit> getOnSelectListener() {
        return this.onSelectListener;
    }

    public final int getSelectFeedback() {
        return this.selectFeedback;
    }

    /**
     * Does not redraw by itself; the click path calls notifyItemChanged on the old and new indexes
     * after setting it.
     */
    public final void setSelectFeedback(int i) {
        this.selectFeedback = i;
    }
}
