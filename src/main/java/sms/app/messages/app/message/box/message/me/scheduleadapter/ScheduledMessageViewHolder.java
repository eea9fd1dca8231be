/*
 * Wraps the inflated scheduled-message row, passing its root to the base holder and keeping the
 * binding so ScheduleMessagesAdapter can fill its avatars, texts, attachments list and click
 * listener.
 */
package sms.app.messages.app.message.box.message.me.scheduleadapter;

import sms.app.messages.app.message.box.message.me.binding.ConversationGroupBinding;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class ScheduledMessageViewHolder extends BaseViewHolder {

    private final ConversationGroupBinding binding;

    public ScheduledMessageViewHolder(ConversationGroupBinding conversationGroupBinding) {
        super(conversationGroupBinding.getRoot());
        this.binding = conversationGroupBinding;
    }

    public final ConversationGroupBinding getBinding() {
        return this.binding;
    }

}
