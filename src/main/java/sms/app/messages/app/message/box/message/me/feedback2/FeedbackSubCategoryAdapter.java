/*
 * Shows a list of feedback subcategory names in a RecyclerView. onCreateViewHolder inflates
 * item_dialog_help and checks that its two child views exist before wrapping them in a binding.
 * onBindViewHolder passes each row's index and data to FeedbackSubCategoryViewHolder. The holder
 * reads the list size and the title callback back from this adapter through the getters.
 */
package sms.app.messages.app.message.box.message.me.feedback2;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrabex.common.utilities.feedback.custom.CustomTextView;
import com.selrabex.common.utilities.feedback.presentation.feedback.model.FeedbackSubCategoryData;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.databinding.ItemDialogHelpBinding;
import sms.app.messages.app.message.box.message.me.focus.ViewInflater;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

public final class FeedbackSubCategoryAdapter extends BaseAdapter {
    private final Activity activity;
    /**
     * Not null-checked in the constructor, unlike activity; a null list would fail at the first
     * getItemCount call.
     */
    private ArrayList<FeedbackSubCategoryData> feedbackCategories;
    /**
     * Kept for the row holders, which reach it through getOnClickTitle.
     */
    private final Function2<String, String, Unit> onClickTitle;

    public FeedbackSubCategoryAdapter(Activity activity, ArrayList<FeedbackSubCategoryData> feedbackCategories, Function2<String, String, Unit> onClickTitle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.feedbackCategories = feedbackCategories;
        this.onClickTitle = onClickTitle;
    }

    @Override
    public int getItemCount() {
        return this.feedbackCategories.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        FeedbackSubCategoryViewHolder feedbackSubCategoryViewHolder = (FeedbackSubCategoryViewHolder) baseViewHolder;
        // The index comes from RecyclerView and must be below getItemCount.
        FeedbackSubCategoryData feedbackSubCategoryData = this.feedbackCategories.get(i);
        Intrinsics.checkNotNullExpressionValue(feedbackSubCategoryData, "feedbackCategories[position]");
        feedbackSubCategoryViewHolder.bind(i, feedbackSubCategoryData);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View inflate = ViewInflater.withValue(recyclerView, R.layout.item_dialog_help, recyclerView, false);
        // i2 tracks which id is being looked up, so the exception names the first missing view. If
        // helpText is found but helpView is not, the message names helpView.
        int i2 = R.id.helpText;
        CustomTextView helpText = (CustomTextView) ViewFinder.findChildViewById(inflate, R.id.helpText);
        if (helpText != null) {
            i2 = R.id.helpView;
            View helpView = ViewFinder.findChildViewById(inflate, R.id.helpView);
            if (helpView != null) {
                // The layout root must be a LinearLayoutCompat for this cast to succeed.
                return new FeedbackSubCategoryViewHolder(this, new ItemDialogHelpBinding((LinearLayoutCompat) inflate, helpText, helpView));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    /**
     * Returns the live list, not a copy; the holder uses its size to detect the last row.
     */
    public final ArrayList<FeedbackSubCategoryData> getFeedbackCategories() {
        return this.feedbackCategories;
    }

    public final Function2<String, String, Unit> getOnClickTitle() {
        return this.onClickTitle;
    }
}
