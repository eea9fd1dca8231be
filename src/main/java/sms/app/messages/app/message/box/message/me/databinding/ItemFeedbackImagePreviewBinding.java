/*
 * Binds the feedback image-preview row. inflate() builds the view tree from the layout and hands
 * its root to bind(); bind() also wraps a root that was inflated elsewhere, pulling three image
 * views out of it by id. Because both paths end in bind(), the root must be a RelativeLayout that
 * holds all three ids, and the binding then only keeps the references it was given.
 */
package sms.app.messages.app.message.box.message.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of item_feedback_image_preview.xml. */
public final class ItemFeedbackImagePreviewBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final AppCompatImageView addFeedback;
    public final AppCompatImageView feedbackPreview;
    public final AppCompatImageView previewRemove;

    public ItemFeedbackImagePreviewBinding(RelativeLayout rootView, AppCompatImageView addFeedback, AppCompatImageView feedbackPreview, AppCompatImageView previewRemove) {
        this.rootView = rootView;
        this.addFeedback = addFeedback;
        this.feedbackPreview = feedbackPreview;
        this.previewRemove = previewRemove;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ItemFeedbackImagePreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemFeedbackImagePreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the inflater only borrows the parent's layout params and
        // leaves adding the view to the next step. That step needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_feedback_image_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemFeedbackImagePreviewBinding bind(View rootView) {
        return new ItemFeedbackImagePreviewBinding((RelativeLayout) rootView, (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.addFeedback), (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.feedbackPreview), (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.previewRemove));
    }
}
