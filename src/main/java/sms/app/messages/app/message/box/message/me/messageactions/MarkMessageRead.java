/*
 * A suspend block that syncs an unread flag with a message and tells the rest of the app. It sets
 * the repository's unread state, then posts a loaded event that carries the message and a
 * new-message event with the flag true. Finally it clears that id's notification and refreshes
 * widgets through the helper held by the deleter. The same id keys the repository write, both
 * events and the notification.
 */
package sms.app.messages.app.message.box.message.me.messageactions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.me.events.NewMessageEvent;
import sms.app.messages.app.message.box.message.me.events.ThreadMessageLoadedEvent;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import org.greenrobot.eventbus.EventBus;
import sms.app.messages.app.message.box.message.me.notification.NotificationHelper;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class MarkMessageRead extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long $messageId;
    public final Message $message;
    public final MessageDeleter this$0;

    public MarkMessageRead(MessageDeleter messageDeleter, long messageId, Message message, Continuation continuation) {
        super(2, continuation);
        this.this$0 = messageDeleter;
        this.$messageId = messageId;
        this.$message = message;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MarkMessageRead(this.this$0, this.$messageId, this.$message, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MarkMessageRead) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        MessageDeleter messageDeleter = this.this$0;
        // Unread is true only when a message is given and it is not read; a null message or a read
        // one clears the flag. For example, a present message whose getRead() is false gives
        // setUnread(id, true).
        MessageDeleter.getConvRepo(messageDeleter).setUnread(this.$messageId, (this.$message == null || this.$message.getRead()) ? false : true);
        // The message object travels inside the event and may be null here.
        EventBus.getDefault().post(new ThreadMessageLoadedEvent(this.$messageId, this.$message));
        EventBus.getDefault().post(new NewMessageEvent(this.$messageId, true));
        ((NotificationHelper) MessageDeleter.getMarker(this.this$0)).cancelNotification(this.$messageId);
        ((NotificationHelper) MessageDeleter.getMarker(this.this$0)).updateWidgets(MessageDeleter.getContext(this.this$0));
        return Unit.INSTANCE;
    }
}
