/*
 * Starts language identification on one message's body and routes the result to a ComposeCallback
 * built with code 2, the message and the activity. The coroutine body returns as soon as
 * identifyLanguage has been called; any later work happens in the callback. create and invoke
 * follow the package's fresh-copy pattern, carrying only the message and the activity.
 */
package sms.app.messages.app.message.box.message.me.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.home.ComposeCallback;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlinx.coroutines.CoroutineScope;

public final class MessageBodyProcessor extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Message $message;
    public final ComposeActivity $activity;

    public MessageBodyProcessor(Message message, ComposeActivity composeActivity, Continuation Continuation) {
        super(2, Continuation);
        this.$message = message;
        this.$activity = composeActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // $message must be non-null here, since getBody is called on it without a check.
        Message message = this.$message;
        AppUtilsKt.identifyLanguage(message.getBody(), new ComposeCallback(2, message, this.$activity));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return (Continuation)new MessageBodyProcessor(this.$message, this.$activity, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((MessageBodyProcessor)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }
}
