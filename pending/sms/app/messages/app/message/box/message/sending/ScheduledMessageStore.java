package sms.app.messages.app.message.box.message.sending;

import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.schedule.ScheduledMessageRepository;

/**
 * Holds the scheduled message repository; the constructor rejects a null repository before storing
 * it.
 */
public final class ScheduledMessageStore {
    private final ScheduledMessageRepository scheduledMessageRepo;

    public ScheduledMessageStore(ScheduledMessageRepository scheduledMessageRepository) {
        Intrinsics.checkNotNullParameter(scheduledMessageRepository, "scheduledMessageRepo");
        this.scheduledMessageRepo = scheduledMessageRepository;
    }

    /**
     * Static accessor through which DeleteScheduledCoroutine reaches the private repository field.
     */
    public static final ScheduledMessageRepository getScheduledMessageRepo(ScheduledMessageStore scheduledMessageStore) {
        return scheduledMessageStore.scheduledMessageRepo;
    }
}
