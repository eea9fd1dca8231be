package sms.app.messages.app.message.box.message.me.sms;

import sms.app.messages.app.message.box.message.me.dao.MigrationMarker;

/**
 * The repository SwitchingProvider builds over the shared DAO (case 39). No caller uses a member
 * of it yet.
 */
public final class SmsRepository {
    private final MigrationMarker smsDao;

    public SmsRepository(MigrationMarker smsDao) {
        this.smsDao = smsDao;
    }
}
