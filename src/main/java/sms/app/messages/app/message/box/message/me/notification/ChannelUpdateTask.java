package sms.app.messages.app.message.box.message.me.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sms.app.messages.app.message.box.message.me.result.ResultChecks;

/**
 * Gives a conversation's notification channel the conversation's title as its name. A channel that
 * does not exist yet is created instead (it takes its name from the conversation then); a null
 * title leaves an existing channel as it is. Channels exist only from Android O.
 */
public final class ChannelUpdateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String channelId;
    public final String title;
    public final NotificationHelper repository;
    public final long conversationId;

    public ChannelUpdateTask(String channelId, String title, NotificationHelper repository, long conversationId, Continuation completion) {
        super(2, completion);
        this.channelId = channelId;
        this.title = title;
        this.repository = repository;
        this.conversationId = conversationId;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ChannelUpdateTask(this.channelId, this.title, this.repository, this.conversationId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ChannelUpdateTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return Unit.INSTANCE;
        }
        NotificationManager notificationManager = NotificationHelper.getNotificationManager(this.repository);
        NotificationChannel channel = notificationManager.getNotificationChannel(this.channelId);
        if (channel == null) {
            this.repository.createChannel(this.conversationId);
        } else if (this.title != null && !this.title.contentEquals(channel.getName())) {
            // Registering a channel again under its id updates its name and keeps the user's settings.
            channel.setName(this.title);
            notificationManager.createNotificationChannel(channel);
        }
        return Unit.INSTANCE;
    }
}
