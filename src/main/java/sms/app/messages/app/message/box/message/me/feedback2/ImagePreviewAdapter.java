/*
 * Lists image paths for feedback attachments. Each row either previews an image or, for an empty
 * path, offers an add slot. Rows are created from item_feedback_image_preview after checking its
 * three child views. The two listeners are held for the row holders: the remove listener gets a
 * row index from the kind-0 ActionSelectHandler, and the click listener is exposed through
 * getOnClickListener.
 */
package sms.app.messages.app.message.box.message.me.feedback2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.databinding.ItemFeedbackImagePreviewBinding;
import sms.app.messages.app.message.box.message.me.focus.ViewInflater;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

public final class ImagePreviewAdapter extends BaseAdapter {
    /**
     * An empty string marks the add slot, which the holder shows with the add icon instead of a
     * remove button.
     */
    private ArrayList<String> paths;
    private Function0<Unit> onClickListener;
    /**
     * Gets only the row index. The adapter neither edits paths nor redraws itself here, so the
     * listener's owner must change the list and notify.
     */
    private Function1<? super Integer, Unit> onRemoveListener;

    public ImagePreviewAdapter(ArrayList<String> paths, Function0<Unit> onClickListener, Function1<? super Integer, Unit> onRemoveListener) {
        Intrinsics.checkNotNullParameter(paths, "paths");
        this.paths = paths;
        this.onClickListener = onClickListener;
        this.onRemoveListener = onRemoveListener;
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        ImagePreviewViewHolder imagePreviewViewHolder = (ImagePreviewViewHolder) baseViewHolder;
        String str = this.paths.get(i);
        Intrinsics.checkNotNullExpressionValue(str, "paths[position]");
        imagePreviewViewHolder.bind(i, str);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View inflate = ViewInflater.withValue(recyclerView, R.layout.item_feedback_image_preview, recyclerView, false);
        // i2 advances through the three ids in order, so the exception names the first one missing
        // from the layout.
        int i2 = R.id.addFeedback;
        AppCompatImageView addFeedback = (AppCompatImageView) ViewFinder.findChildViewById(inflate, R.id.addFeedback);
        if (addFeedback != null) {
            i2 = R.id.feedbackPreview;
            AppCompatImageView feedbackPreview = (AppCompatImageView) ViewFinder.findChildViewById(inflate, R.id.feedbackPreview);
            if (feedbackPreview != null) {
                i2 = R.id.previewRemove;
                AppCompatImageView previewRemove = (AppCompatImageView) ViewFinder.findChildViewById(inflate, R.id.previewRemove);
                if (previewRemove != null) {
                    // The layout root must be a RelativeLayout for this cast to succeed.
                    return new ImagePreviewViewHolder(this, new ItemFeedbackImagePreviewBinding((RelativeLayout) inflate, addFeedback, feedbackPreview, previewRemove));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    public final Function0<Unit> getOnClickListener() {
        return this.onClickListener;
    }

    public final Function1<? super Integer, Unit> getOnRemoveListener() {
        return this.onRemoveListener;
    }
}
