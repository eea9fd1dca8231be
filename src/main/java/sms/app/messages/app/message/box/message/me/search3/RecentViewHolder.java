/*
 * Holds a recent-conversation row's view binding and passes its root to the base holder, so
 * RecentConversationsAdapter can reach the avatars, title and container when binding.
 */
package sms.app.messages.app.message.box.message.me.search3;

import sms.app.messages.app.message.box.message.me.binding.RecentItemBinding;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class RecentViewHolder extends BaseViewHolder {
    private final RecentItemBinding binding;

    public RecentViewHolder(RecentItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final RecentItemBinding getBinding() {
        return this.binding;
    }
}
