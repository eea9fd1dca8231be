/*
 * Carries a conversation list and a flag in an event that is set once in the constructor and then
 * only read.
 */
package sms.app.messages.app.message.box.message.me.events;

import java.util.ArrayList;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.me.base.BaseEvent;

public final class ArchiveConversationsEvent extends BaseEvent {

    private ArrayList<Conversation> convList;

    private boolean isArchive;

    public ArchiveConversationsEvent(ArrayList<Conversation> convList, boolean isArchive) {
        // Keeps the given list reference with no null check, so null is accepted here.
        this.convList = convList;
        this.isArchive = isArchive;
    }

    public final boolean isArchive() {
        return isArchive;
    }

    public final ArrayList<Conversation> getConvList() {
        return convList;
    }
}
