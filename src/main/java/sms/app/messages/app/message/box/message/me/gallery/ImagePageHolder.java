/*
 * Keeps the image page's binding so the loader can reach its GestureImageView; the binding's root
 * becomes the BaseViewHolder item view.
 */
package sms.app.messages.app.message.box.message.me.gallery;

import sms.app.messages.app.message.box.message.me.binding.ImageBinding;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class ImagePageHolder extends BaseViewHolder {
    private final ImageBinding binding;

    public ImagePageHolder(ImageBinding imageBinding) {
        super(imageBinding.getRoot());
        this.binding = imageBinding;
    }

    public final ImageBinding getBinding() {
        return this.binding;
    }
}
