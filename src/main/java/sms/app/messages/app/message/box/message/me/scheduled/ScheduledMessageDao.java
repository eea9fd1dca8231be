package sms.app.messages.app.message.box.message.me.scheduled;

import android.content.Context;

/**
 * What SwitchingProvider hands out as case 9. No caller uses a member of it yet; the scheduled
 * messages themselves are read and written through ScheduledMessageStore and ScheduleRepository.
 */
public final class ScheduledMessageDao {
    private final Context context;

    public ScheduledMessageDao(Context context) {
        this.context = context;
    }
}
