/*
 * Coroutine body that finds the active notification with the given id and returns the messages of
 * its messaging style, or else an empty list. The empty list comes back below API 24, when no
 * active notification matches, on API 31+ when the quick-reply preference is on and the
 * notification's bubble suppresses it, or when no messaging style can be extracted. create copies
 * the helper and the id into a fresh instance bound to a new continuation, and invoke runs that
 * instance with Unit as input.
 */
package sms.app.messages.app.message.box.message.me.notification;

import android.app.Notification;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.collections.EmptyItems;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sms.app.messages.app.message.box.message.me.result.ResultChecks;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ActiveNotificationRecipientsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Compared only against StatusBarNotification.getId, not the tag, so the first active
     * notification with this id wins.
     */
    public final int notificationId;

    public final NotificationHelper repository;

    public ActiveNotificationRecipientsTask(NotificationHelper repository, int notificationId, Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.notificationId = notificationId;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ActiveNotificationRecipientsTask(this.repository, this.notificationId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ActiveNotificationRecipientsTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in as the resume value is rethrown before any lookup starts.
        ResultChecks.throwOnFailure(obj);
        boolean supported = Build.VERSION.SDK_INT >= 24;
        List recipients = EmptyItems.INSTANCE;
        // Devices below API 24 skip the notification manager entirely.
        if (!supported) {
            return recipients;
        }
        NotificationHelper helper = this.repository;
        StatusBarNotification[] activeNotifications = NotificationHelper.getNotificationManager(helper).getActiveNotifications();
        Intrinsics.checkNotNullExpressionValue(activeNotifications, "notificationManager.activeNotifications");
        StatusBarNotification statusBarNotification = null;
        // A linear scan that stops at the first match; for example, with active ids 5, 7, 7 and
        // notificationId 7, the second entry is picked.
        for (StatusBarNotification candidate : activeNotifications) {
            if (candidate.getId() == this.notificationId) {
                statusBarNotification = candidate;
                break;
            }
        }
        if (statusBarNotification == null) {
            return recipients;
        }
        // Read again for the API 31 check, the level at which bubble suppression is queried here.
        int sdkInt = Build.VERSION.SDK_INT;
        // A bubble whose notification is suppressed keeps the default result
        if (sdkInt >= 31 && NotificationHelper.getPreferences(helper).getBoolean("notification_quick_reply", false)) {
            Notification.BubbleMetadata bubbleMetadata = statusBarNotification.getNotification().getBubbleMetadata();
            if (bubbleMetadata != null && bubbleMetadata.isNotificationSuppressed()) {
                return recipients;
            }
        }
        // NotificationCompat reads the style back from the extras: the compat template name first,
        // then the keys each style writes, then the platform template. Only a messaging style
        // yields messages; unreadable extras count as no style.
        NotificationCompat.MessagingStyle messagingStyle = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(statusBarNotification.getNotification());
        // A missing style or a null message list both leave the empty default in place.
        List messages = null;
        if (messagingStyle != null) {
            messages = messagingStyle.getMessages();
        }
        if (messages != null) {
            recipients = messages;
        }
        return recipients;
    }
}
