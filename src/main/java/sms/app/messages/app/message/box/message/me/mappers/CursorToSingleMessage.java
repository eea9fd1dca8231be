package sms.app.messages.app.message.box.message.me.mappers;

import android.content.Context;

/**
 * Reads one message from a row of the system's message cursor; the DI component builds it for
 * BackupRestoreManager. No caller uses a member of it yet.
 */
public final class CursorToSingleMessage {
    private final Context context;

    public CursorToSingleMessage(Context context) {
        this.context = context;
    }
}
