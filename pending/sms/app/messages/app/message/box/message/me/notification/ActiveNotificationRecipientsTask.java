package sms.app.messages.app.message.box.message.me.notification;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.collections.EmptyItems;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sms.app.messages.app.message.box.message.me.result.ResultChecks;
import sms.app.messages.app.message.box.message.me.style.BigPictureHelper;
import sms.app.messages.app.message.box.message.me.style.BigTextStyleParser;
import sms.app.messages.app.message.box.message.me.style.CallStyleParser;
import sms.app.messages.app.message.box.message.me.style.DecoratedStyleParser;
import sms.app.messages.app.message.box.message.me.style.InboxStyleParser;
import sms.app.messages.app.message.box.message.me.style.MessageBatchWriter;
import sms.app.messages.app.message.box.message.me.style.NotificationStyle;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Finds the active notification with the given id and, when it uses a messaging style, returns its
 * messages. Every other outcome returns the shared empty list.
 */
public final class ActiveNotificationRecipientsTask extends SuspendLambda implements Function2<Object, Object, Object> {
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
        NotificationStyle notificationStyle;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        // Below API 24 the empty list is returned without touching the notification manager.
        boolean supported = Build.VERSION.SDK_INT >= 24;
        List recipients = EmptyItems.INSTANCE;
        if (!supported) {
            return recipients;
        }
        NotificationHelper helper = this.repository;
        StatusBarNotification[] activeNotifications = NotificationHelper.getNotificationManager(helper).getActiveNotifications();
        Intrinsics.checkNotNullExpressionValue(activeNotifications, "notificationManager.activeNotifications");
        StatusBarNotification statusBarNotification = null;
        // The first notification with a matching id wins. Tags are not compared, so two
        // notifications that share an id under different tags are not told apart.
        for (StatusBarNotification candidate : activeNotifications) {
            if (candidate.getId() == this.notificationId) {
                statusBarNotification = candidate;
                break;
            }
        }
        if (statusBarNotification == null) {
            return recipients;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // A bubble whose notification is suppressed keeps the default result
        if (sdkInt >= 31 && NotificationHelper.getPreferences(helper).getBoolean("notification_quick_reply", false)) {
            Notification.BubbleMetadata bubbleMetadata = statusBarNotification.getNotification().getBubbleMetadata();
            if (bubbleMetadata != null && bubbleMetadata.isNotificationSuppressed()) {
                return recipients;
            }
        }
        Bundle bundle = statusBarNotification.getNotification().extras;
        if (bundle != null) {
            // The compat template name written by NotificationCompat takes precedence over the
            // extras checks below.
            String string = bundle.getString("androidx.core.app.extra.COMPAT_TEMPLATE");
            if (string != null) {
                switch (string) {
                    case "androidx.core.app.NotificationCompat$DecoratedCustomViewStyle":
                        notificationStyle = new DecoratedStyleParser();
                        break;
                    case "androidx.core.app.NotificationCompat$BigPictureStyle":
                        notificationStyle = new BigPictureHelper();
                        break;
                    case "androidx.core.app.NotificationCompat$CallStyle":
                        notificationStyle = new CallStyleParser();
                        break;
                    case "androidx.core.app.NotificationCompat$InboxStyle":
                        notificationStyle = new InboxStyleParser();
                        break;
                    case "androidx.core.app.NotificationCompat$BigTextStyle":
                        notificationStyle = new BigTextStyleParser();
                        break;
                    case "androidx.core.app.NotificationCompat$MessagingStyle":
                        notificationStyle = new MessageBatchWriter();
                        break;
                    default:
                        notificationStyle = null;
                        break;
                }
            } else {
                notificationStyle = null;
            }
            // No known compat template: infer the style from the extras it carries
            if (notificationStyle == null) {
                // Order matters: messaging keys are checked before picture, big text, text lines
                // and call type. Extras that match several styles resolve to the first match.
                if (bundle.containsKey("android.selfDisplayName") || bundle.containsKey("android.messagingStyleUser")) {
                    notificationStyle = new MessageBatchWriter();
                } else if (bundle.containsKey("android.picture") || bundle.containsKey("android.pictureIcon")) {
                    notificationStyle = new BigPictureHelper();
                } else if (bundle.containsKey("android.bigText")) {
                    notificationStyle = new BigTextStyleParser();
                } else if (bundle.containsKey("android.textLines")) {
                    notificationStyle = new InboxStyleParser();
                } else if (bundle.containsKey("android.callType")) {
                    notificationStyle = new CallStyleParser();
                } else {
                    // As a last resort the platform style's class name is used. Messaging and
                    // decorated styles are matched only at API 24 and above.
                    String string2 = bundle.getString("android.template");
                    if (string2 != null) {
                        if (string2.equals(Notification.BigPictureStyle.class.getName())) {
                            notificationStyle = new BigPictureHelper();
                        } else if (string2.equals(Notification.BigTextStyle.class.getName())) {
                            notificationStyle = new BigTextStyleParser();
                        } else if (string2.equals(Notification.InboxStyle.class.getName())) {
                            notificationStyle = new InboxStyleParser();
                        } else if (sdkInt < 24) {
                            notificationStyle = null;
                        } else if (string2.equals(Notification.MessagingStyle.class.getName())) {
                            notificationStyle = new MessageBatchWriter();
                        } else if (string2.equals(Notification.DecoratedCustomViewStyle.class.getName())) {
                            notificationStyle = new DecoratedStyleParser();
                        } else {
                            notificationStyle = null;
                        }
                    } else {
                        notificationStyle = null;
                    }
                }
            }
            if (notificationStyle != null) {
                try {
                    // A ClassCastException while reading the extras counts as no style, so the
                    // result falls back to the empty list.
                    notificationStyle.restoreFromExtras(bundle);
                } catch (ClassCastException e) {
                    notificationStyle = null;
                }
            }
        } else {
            notificationStyle = null;
        }
        // Only a messaging style yields messages. Any other parsed style is discarded.
        MessageBatchWriter messageBatchWriter = notificationStyle instanceof MessageBatchWriter ? (MessageBatchWriter) notificationStyle : null;
        List messages = null;
        if (messageBatchWriter != null) {
            messages = messageBatchWriter.getMessages();
        }
        // A null message list keeps the empty default, so this never returns null.
        if (messages != null) {
            recipients = messages;
        }
        return recipients;
    }
}
