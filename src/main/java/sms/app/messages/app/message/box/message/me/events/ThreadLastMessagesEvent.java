/*
 * Carries a list of kotlin Pair objects, stored as given and returned by the getter.
 */
package sms.app.messages.app.message.box.message.me.events;

import java.util.ArrayList;

import sms.app.messages.app.message.box.message.me.base.BaseEvent;
import kotlin.Pair;

public final class ThreadLastMessagesEvent extends BaseEvent {

    /**
     * The Pair type is raw, so both components come back as Object and readers must cast them.
     */
    private ArrayList<Pair> threadIdWithLastMessage;

    public ThreadLastMessagesEvent(ArrayList<Pair> threadIdWithLastMessage) {
        this.threadIdWithLastMessage = threadIdWithLastMessage;
    }

    public final ArrayList<Pair> getThreadIdWithLastMessage() {
        return threadIdWithLastMessage;
    }
}
