package sms.app.messages.app.message.box.message.me.clipboard;

import sms.app.messages.app.message.box.message.me.dao.MigrationMarker;

/**
 * The starred-messages source of StarredMessagesViewModel, built by the DI component on the
 * message DAO (SwitchingProvider case 40).
 */
public final class ClipboardHelper {
    private final MigrationMarker smsDAO;

    public ClipboardHelper(MigrationMarker smsDAO) {
        this.smsDAO = smsDAO;
    }
}
