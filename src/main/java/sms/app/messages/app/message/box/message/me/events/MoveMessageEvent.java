/*
 * Pairs a long content id with an int box id in one event; both are set once in the constructor
 * and read through getters.
 */
package sms.app.messages.app.message.box.message.me.events;

import sms.app.messages.app.message.box.message.me.base.BaseEvent;

public final class MoveMessageEvent extends BaseEvent {

    private long contentId;

    private int boxId;

    public MoveMessageEvent(long contentId, int boxId) {
        this.contentId = contentId;
        this.boxId = boxId;
    }

    public final long getContentId() {
        return contentId;
    }

    public final int getBoxId() {
        return boxId;
    }
}
