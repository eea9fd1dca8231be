/*
 * Wraps the scheduling package's message repository. The static accessor lets
 * DeleteScheduledCoroutine reach the private field.
 */
package sms.app.messages.app.message.box.message.sending;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduledMessageStore {
    private final sms.app.messages.app.message.box.message.me.schedule.ScheduledMessageStore scheduledMessageRepo;

    public ScheduledMessageStore(sms.app.messages.app.message.box.message.me.schedule.ScheduledMessageStore scheduledMessageRepository) {
        // Kotlin's null check throws on a null repository, so the getter never returns null.
        Intrinsics.checkNotNullParameter(scheduledMessageRepository, "scheduledMessageRepo");
        this.scheduledMessageRepo = scheduledMessageRepository;
    }

    /**
     * Static, taking the store as an argument, so code outside this class reads the private field
     * through it.
     */
    public static final sms.app.messages.app.message.box.message.me.schedule.ScheduledMessageStore getScheduledMessageRepo(ScheduledMessageStore scheduledMessageStore) {
        return scheduledMessageStore.scheduledMessageRepo;
    }
}
