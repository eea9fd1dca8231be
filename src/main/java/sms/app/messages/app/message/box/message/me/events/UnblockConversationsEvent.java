/*
 * Carries a conversation list and an unblock flag in one event, set in the constructor and then
 * read through getters.
 */
package sms.app.messages.app.message.box.message.me.events;

import java.util.ArrayList;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.me.base.BaseEvent;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;

public final class UnblockConversationsEvent extends BaseEvent {

    private ArrayList<Conversation> convList;

    private boolean isUnBlock;

    public UnblockConversationsEvent(ArrayList<Conversation> convList,
                                     boolean isUnBlock) {
        // The list goes through NullChecks before any field is set; ArchiveConversationsEvent has
        // the same shape but skips this check.
        NullChecks.checkNotNullParameter(convList, "convList");
        this.convList = convList;
        this.isUnBlock = isUnBlock;
    }

    public final boolean isUnBlock() {
        return isUnBlock;
    }

    /**
     * Returns the stored list reference itself, not a copy.
     */
    public final ArrayList<Conversation> getConvList() {
        return convList;
    }
}
