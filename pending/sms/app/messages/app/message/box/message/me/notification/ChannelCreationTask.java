package sms.app.messages.app.message.box.message.me.notification;

import android.app.NotificationChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.continuation.ContinuationRef;
import sms.app.messages.app.message.box.message.me.coroutine.SuspendTask;
import sms.app.messages.app.message.box.message.me.result.ResultChecks;
import sms.app.messages.app.message.box.message.me.suspension.SuspendState;

/**
 * Registers one notification channel through the helper's notification manager when run as a
 * coroutine body.
 */
public final class ChannelCreationTask extends SuspendTask implements Function2 {
    public final NotificationChannel channel;

    public final NotificationHelper repository;

    public ChannelCreationTask(NotificationHelper repository, NotificationChannel notificationChannel, ContinuationRef completion) {
        super(2, completion);
        this.repository = repository;
        this.channel = notificationChannel;
    }

    @Override
    public final ContinuationRef create(Object obj, ContinuationRef completion) {
        return new ChannelCreationTask(this.repository, this.channel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ChannelCreationTask) create(scope, (ContinuationRef) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        // Registering an id that already exists updates only its name and description and leaves
        // user-chosen settings in place. The task may therefore run repeatedly.
        NotificationHelper.getNotificationManager(this.repository).createNotificationChannel(this.channel);
        return Unit.INSTANCE;
    }
}
