/*
 * Wraps the inflated attachment thumbnail layout, passing its root view to the base holder and
 * keeping the binding so ImagesPartAdapter can load an image into the thumbnail view.
 */
package sms.app.messages.app.message.box.message.me.scheduleadapter;

import sms.app.messages.app.message.box.message.me.binding.ScheduledMessageImageListItemBinding;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class ImagePartViewHolder extends BaseViewHolder {

    private final ScheduledMessageImageListItemBinding binding;

    public ImagePartViewHolder(ScheduledMessageImageListItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final ScheduledMessageImageListItemBinding getBinding() {
        return this.binding;
    }

}
