/*
 * An immutable value passed to MessageActionHandler.updateMessageBox that carries what
 * UpdateMessageBoxTask needs to record a failed message and to notify afterward.
 */
package sms.app.messages.app.message.box.message.me.messageactions;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PendingMessageRequest {
    private final long id;
    private final int resultCode;
    private final long threadId;
    /**
     * May be null at construction; UpdateMessageBoxTask checks it and throws before the provider
     * write if it is null.
     */
    private final Uri uri;
    /**
     * Only the exact string sms selects the SMS columns; any other value, including null, selects
     * the msg_box column.
     */
    private final String type;
    private final Function0<Unit> onTaskFinish;

    public PendingMessageRequest(long id, int resultCode, long threadId, Uri uri, String type, Function0 onTaskFinish) {
        this.id = id;
        this.resultCode = resultCode;
        this.threadId = threadId;
        this.uri = uri;
        this.type = type;
        this.onTaskFinish = onTaskFinish;
    }

    public final Uri getUri() {
        return this.uri;
    }

    public final String getType() {
        return this.type;
    }

    public final long getId() {
        return this.id;
    }

    public final Function0 getOnTaskFinish() {
        return this.onTaskFinish;
    }

    public final int getResultCode() {
        return this.resultCode;
    }
}
