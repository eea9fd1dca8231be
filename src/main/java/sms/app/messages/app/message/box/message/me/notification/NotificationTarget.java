package sms.app.messages.app.message.box.message.me.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.data_module.receiver.SendSmsReceiver;
import sms.app.messages.app.message.box.message.me.adapter.MessageListAdapter;
import sms.app.messages.app.message.box.message.me.feature.DeepLinkRedirectActivity;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;

/**
 * Function3 callback whose behaviour is picked by kind. 4 (target: ComposeActivity) is the message
 * list's tap on a message still waiting for its delayed send, called as (contentId, position,
 * message): the send is called off. 2 (target: MessageTransport.INSTANCE) is the event handler
 * handed to Firebase's notification set-up, called as (context, screen link, title) by a tap on a
 * pushed notification (AppConfig.callbackForIntent) and by the splash opened from one: it returns
 * the Intent that opens the screen the link names. R is what invoke returns: Unit for 4, the
 * Intent for 2.
 */
public final class NotificationTarget<R> extends Lambda<R> implements Function3<Object, Object, Object, R> {
    public final int kind;
    public final Object target;

    public NotificationTarget(Object target, int kind) {
        super(3);
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final R invoke(Object first, Object second, Object third) {
        if (this.kind == 2) {
            return (R) openScreen((Context) first, (String) second);
        }
        if (this.kind == 4) {
            cancelDelayedSend((ComposeActivity) this.target, ((Number) first).longValue(), (Message) third);
        }
        return (R) Unit.INSTANCE;
    }

    /**
     * DeepLinkRedirectActivity reads the link (its path names the screen) and opens that screen;
     * the tap's receiver starts it from outside an activity, so in a new task.
     */
    private static Intent openScreen(Context context, String link) {
        return new Intent(context, DeepLinkRedirectActivity.class).setData(Uri.parse(link))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Cancels the alarm that would hand the message to SendSmsReceiver (the same request code, the
     * message id, as MessageSender.getSendPendingIntent), deletes the waiting outbox row, takes the
     * message out of the list and puts its text back in the compose box.
     */
    private static void cancelDelayedSend(ComposeActivity activity, long contentId, Message message) {
        PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, (int) contentId,
                new Intent(activity, SendSmsReceiver.class),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = activity.getSystemService(AlarmManager.class);
        if (pendingIntent != null && alarmManager != null) {
            alarmManager.cancel(pendingIntent);
            pendingIntent.cancel();
        }
        try {
            activity.getContentResolver().delete(message.getUri(), null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MessageListAdapter adapter = ComposeActivity.getMessageListAdapter(activity);
        if (adapter != null) {
            adapter.removeMessagesById(Collections.singletonList(contentId));
        }
        activity.getBinding().message.setText(message.getBody());
    }
}
