/*
 * Posts a message notification keyed by a timestamp when a message list has entries. It works as a
 * two-argument suspend lambda that captures the list, the home activity and the timestamp. create
 * copies these three values into a fresh instance bound to a new continuation, and invoke builds
 * that instance and runs its body at once with Unit. invokeSuspend does all its work without
 * suspending, and if posting throws, the same timestamp is used to cancel the notification.
 */
package sms.app.messages.app.message.box.message.me.home;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.notification.NotificationHelper;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;

public final class BackupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List messages;
    public final HomeActivity activity;
    /**
     * Passed both to showMessageNotification and to cancelNotification, so the error path removes
     * the notification the normal path was posting.
     */
    public final long timestamp;

    public BackupCoroutine(List list, HomeActivity homeActivity, long j, Continuation continuation2) {
        super(2, continuation2);
        this.messages = list;
        this.activity = homeActivity;
        this.timestamp = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new BackupCoroutine(this.messages, this.activity, this.timestamp, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BackupCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        try {
            // An empty list posts nothing and does not reach the catch block.
            if (!((Collection) this.messages).isEmpty()) {
                ((NotificationHelper) this.activity.getNotificationManager()).showMessageNotification(this.timestamp, true, false);
            }
        } catch (Exception e) {
            ((NotificationHelper) this.activity.getNotificationManager()).cancelNotification(this.timestamp);
        }
        return Unit.INSTANCE;
    }
}
