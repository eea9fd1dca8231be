package sms.app.messages.app.message.box.message.me.thread;

import sms.app.messages.app.message.box.message.me.dao.MigrationMarker;

/**
 * The repository SwitchingProvider builds as blockRepositoryProvider over the shared DAO. No
 * caller uses a member of it yet.
 */
public final class ThreadRepository {
    private final MigrationMarker smsDao;

    public ThreadRepository(MigrationMarker smsDao) {
        this.smsDao = smsDao;
    }
}
