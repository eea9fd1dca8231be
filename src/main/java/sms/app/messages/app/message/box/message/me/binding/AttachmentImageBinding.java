/*
 * Binds one attachment thumbnail item: a FrameLayout root holding an inner bounds frame and the
 * thumbnail image. inflate builds it from attachment_image_list_item and passes the root to bind.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of attachment_image_list_item.xml. */
public final class AttachmentImageBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final AppCompatImageView ivThumbnail;
    /**
     * A second FrameLayout, found by id below the root and so a different view from rootView.
     */
    public final FrameLayout thumbnailBounds;

    public AttachmentImageBinding(FrameLayout rootView, AppCompatImageView ivThumbnail, FrameLayout thumbnailBounds) {
        this.rootView = rootView;
        this.ivThumbnail = ivThumbnail;
        this.thumbnailBounds = thumbnailBounds;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static AttachmentImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AttachmentImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the item root, which bind needs; the parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.attachment_image_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AttachmentImageBinding bind(View rootView) {
        // Both children are found below rootView, which must be a FrameLayout or the first cast
        // throws ClassCastException.
        return new AttachmentImageBinding((FrameLayout) rootView, (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.iv_thumbnail), (FrameLayout) ViewFinder.requireChildViewById(rootView, R.id.thumbnailBounds));
    }
}
