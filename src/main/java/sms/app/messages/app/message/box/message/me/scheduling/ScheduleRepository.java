/*
 * Saves a scheduled message through the shared DAO, then runs the caller's callback on the same
 * thread, so the callback finds the message already saved.
 */
package sms.app.messages.app.message.box.message.me.scheduling;

import kotlin.jvm.functions.Function0;

import sms.app.messages.app.message.box.message.base_module.model.ScheduledMessage;
import sms.app.messages.app.message.box.message.me.dao.MessageDaoImpl;
import sms.app.messages.app.message.box.message.me.dao.MigrationMarker;

/**
 * Keeps scheduled messages in schedule_message_table; the callback runs once the message is
 * stored.
 */
public final class ScheduleRepository {
    private final MigrationMarker smsDao;

    public ScheduleRepository(MigrationMarker smsDao) {
        this.smsDao = smsDao;
    }

    /**
     * The DAO must be a MessageDaoImpl at run time, or the cast throws before anything is saved.
     */
    public final void scheduleMessage(ScheduledMessage scheduledMessage, Function0 callback) {
        ((MessageDaoImpl) smsDao).saveScheduledMessage(scheduledMessage);
        // This line is reached only if the save returned without throwing. A null callback is
        // skipped.
        if (callback != null) {
            callback.invoke();
        }
    }
}
