/*
 * Holds an AttachmentImageBinding whose root becomes the row's item view. Bind code gets direct
 * access to the thumbnail image and its bounding frame without looking views up again.
 */
package sms.app.messages.app.message.box.message.me.adapter;

import sms.app.messages.app.message.box.message.me.binding.AttachmentImageBinding;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class AttachmentImageViewHolder extends BaseViewHolder {
    private final AttachmentImageBinding binding;

    public AttachmentImageViewHolder(AttachmentImageBinding attachmentImageBinding) {
        super(attachmentImageBinding.getRoot());
        this.binding = attachmentImageBinding;
    }

    public final AttachmentImageBinding getBinding() {
        return this.binding;
    }
}
