/*
 * Holds a StarredMessageBinding so the adapter can set avatars, title, date, body and the click
 * listener on a recycled message row; the binding's root becomes the item view.
 */
package sms.app.messages.app.message.box.message.me.starred;

import sms.app.messages.app.message.box.message.me.binding.StarredMessageBinding;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class StarredMessageViewHolder extends BaseViewHolder {

    private final StarredMessageBinding binding;

    public StarredMessageViewHolder(StarredMessageBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final StarredMessageBinding getBinding() {
        return this.binding;
    }
}
