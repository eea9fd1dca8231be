/*
 * Wraps the invalid page's binding and passes its root view to BaseViewHolder; the binding is
 * kept, but no getter exposes it.
 */
package sms.app.messages.app.message.box.message.me.gallery;

import sms.app.messages.app.message.box.message.me.binding.InvalidBinding;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class InvalidPageHolder extends BaseViewHolder {
    private final InvalidBinding binding;

    public InvalidPageHolder(InvalidBinding invalidBinding) {
        super(invalidBinding.getRoot());
        this.binding = invalidBinding;
    }
}
