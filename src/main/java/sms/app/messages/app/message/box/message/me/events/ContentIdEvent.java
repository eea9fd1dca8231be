/*
 * Carries a single long content id, fixed in the constructor because the field is final, and
 * exposes it read-only.
 */
package sms.app.messages.app.message.box.message.me.events;

import sms.app.messages.app.message.box.message.me.base.BaseEvent;

public final class ContentIdEvent extends BaseEvent {

    private final long contentId;

    public ContentIdEvent(long contentId) {
        this.contentId = contentId;
    }

    public final long getContentId() {
        return contentId;
    }
}
