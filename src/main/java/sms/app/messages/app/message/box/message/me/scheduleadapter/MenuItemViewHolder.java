/*
 * Wraps the inflated schedule menu row, passing its root to the base holder and keeping the
 * binding so ScheduleMenuAdapter can set the row's title, icon, divider and click listener.
 */
package sms.app.messages.app.message.box.message.me.scheduleadapter;

import sms.app.messages.app.message.box.message.me.binding.ScheduleMenuListItemBinding;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class MenuItemViewHolder extends BaseViewHolder {

    private final ScheduleMenuListItemBinding binding;

    public MenuItemViewHolder(ScheduleMenuListItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final ScheduleMenuListItemBinding getBinding() {
        return this.binding;
    }
}
