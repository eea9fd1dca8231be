package sms.app.messages.app.message.box.message.me.messageactions;

import kotlin.jvm.functions.Function0;

/** One message to move: its id, its type ("sms" or other) and the callback MoveMessageTask runs after posting. */
public final class MoveRequest {
    private final long messageId;
    private final String type;
    private final Function0 callback;

    public MoveRequest(long messageId, String type, Function0 callback) {
        this.messageId = messageId;
        this.type = type;
        this.callback = callback;
    }

    public final long getMessageId() {
        return this.messageId;
    }

    public final String getType() {
        return this.type;
    }

    public final Function0 getCallback() {
        return this.callback;
    }
}
