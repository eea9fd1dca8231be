/*
 * Wraps a section-title row of the navigation list, giving the binding's root to BaseViewHolder
 * and keeping the binding so NavigationAdapter can set the title text, font and colors.
 */
package sms.app.messages.app.message.box.message.me.adapters;

import sms.app.messages.app.message.box.message.me.binding.NavTitleBinding;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class TitleViewHolder extends BaseViewHolder {
    private final NavTitleBinding binding;

    public TitleViewHolder(NavTitleBinding navTitleBinding) {
        super(navTitleBinding.getRoot());
        this.binding = navTitleBinding;
    }

    public final NavTitleBinding getBinding() {
        return this.binding;
    }
}
