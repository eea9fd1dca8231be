/*
 * Coroutine body that registers one notification channel with the helper's NotificationManager and
 * completes with Unit. create rebuilds the task with the same helper and channel for a new
 * continuation, and invoke starts that instance with Unit as input.
 */
package sms.app.messages.app.message.box.message.me.notification;

import android.app.NotificationChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sms.app.messages.app.message.box.message.me.result.ResultChecks;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ChannelCreationTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NotificationChannel channel;

    public final NotificationHelper repository;

    public ChannelCreationTask(NotificationHelper repository, NotificationChannel notificationChannel, Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.channel = notificationChannel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ChannelCreationTask(this.repository, this.channel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ChannelCreationTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before the channel is created.
        ResultChecks.throwOnFailure(obj);
        // Creating a channel whose id is already registered updates its name and description
        // rather than adding a second channel.
        NotificationHelper.getNotificationManager(this.repository).createNotificationChannel(this.channel);
        return Unit.INSTANCE;
    }
}
