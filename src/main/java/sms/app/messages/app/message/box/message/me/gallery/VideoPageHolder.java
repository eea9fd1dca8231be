/*
 * Keeps the video page's binding so the loader can reach its PlayerView; the binding's root
 * becomes the BaseViewHolder item view.
 */
package sms.app.messages.app.message.box.message.me.gallery;

import sms.app.messages.app.message.box.message.me.binding.VideoBinding;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class VideoPageHolder extends BaseViewHolder {
    private final VideoBinding binding;

    public VideoPageHolder(VideoBinding videoBinding) {
        super(videoBinding.getRoot());
        this.binding = videoBinding;
    }

    public final VideoBinding getBinding() {
        return this.binding;
    }
}
