/*
 * Binds one preview row: Glide loads the path into the preview image, and the path's emptiness
 * decides whether the remove button or the add icon is visible. The remove button is given a
 * kind-0 ActionSelectHandler for this index, and the whole row is given a DispatchCallback
 * carrying the path and adapter. Both click listeners are wrapped in LibSafeClickListener.
 */
package sms.app.messages.app.message.box.message.me.feedback2;

import com.bumptech.glide.Glide;
import com.selrabex.common.utilities.feedback.custom.LibSafeClickListener;

import sms.app.messages.app.message.box.message.me.databinding.ItemFeedbackImagePreviewBinding;
import sms.app.messages.app.message.box.message.me.dispatch.DispatchCallback;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class ImagePreviewViewHolder extends BaseViewHolder {
    public final ImagePreviewAdapter adapter;
    private final ItemFeedbackImagePreviewBinding binding;

    public ImagePreviewViewHolder(ImagePreviewAdapter imagePreviewAdapter, ItemFeedbackImagePreviewBinding binding) {
        super(binding.getRoot());
        this.adapter = imagePreviewAdapter;
        this.binding = binding;
    }

    public final void bind(int i, String str) {
        // The load is issued for every path, including the empty add-slot path.
        Glide.with(this.binding.feedbackPreview.getContext()).load(str).into(this.binding.feedbackPreview);
        boolean isEmpty = false;
        // An empty path shows the add icon and hides remove; any other path does the reverse. 8 is
        // View.GONE and 0 is View.VISIBLE.
        if (str.length() == 0) {
            isEmpty = true;
        }
        if (isEmpty) {
            this.binding.previewRemove.setVisibility(8);
            this.binding.addFeedback.setVisibility(0);
        } else {
            this.binding.previewRemove.setVisibility(0);
            this.binding.addFeedback.setVisibility(8);
        }
        ImagePreviewAdapter imagePreviewAdapter = this.adapter;
        // The index is captured at bind time, so the row must be rebound after the list changes
        // for removal to target the right entry.
        this.binding.previewRemove.setOnClickListener(new LibSafeClickListener(new ActionSelectHandler(imagePreviewAdapter, i)));
        this.binding.getRoot().setOnClickListener(new LibSafeClickListener(new DispatchCallback(4, str, imagePreviewAdapter)));
    }
}
