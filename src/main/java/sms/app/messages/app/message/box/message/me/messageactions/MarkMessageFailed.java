/*
 * A suspend block that records one message as failed. It announces the message id on the default
 * EventBus, then writes a status, a send time, the read flag and the given result code to the
 * message's content URI, and finally runs the finish callback. All inputs are captured at
 * construction, and create copies them unchanged, so each run works on the same id, URI and
 * callback. The callback runs on the same thread as the update, after the update has returned.
 */
package sms.app.messages.app.message.box.message.me.messageactions;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.events.NewMessageEvent;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import org.greenrobot.eventbus.EventBus;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class MarkMessageFailed extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $onFinish;
    public final int $resultCode;
    public final Uri $uri;
    public final long $id;
    public final MessageActionDeps this$0;

    /**
     * super(2, ...) sets the block's arity to two, which matches the scope and completion that
     * invoke receives.
     */
    public MarkMessageFailed(long id, int resultCode, MessageActionDeps messageActionDeps, Uri uri, Function0 onFinish, Continuation continuation) {
        super(2, continuation);
        this.$id = id;
        this.$resultCode = resultCode;
        this.this$0 = messageActionDeps;
        this.$uri = uri;
        this.$onFinish = onFinish;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MarkMessageFailed(this.$id, this.$resultCode, this.this$0, this.$uri, this.$onFinish, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke builds a fresh instance bound to the given completion and runs it at once with
        // Unit, so each call starts from a new instance.
        return ((MarkMessageFailed) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        // The event is posted before the provider write, so subscribers receive it even if the
        // update below throws.
        EventBus.getDefault().post(new NewMessageEvent(this.$id, false));
        ContentValues contentValues = new ContentValues();
        contentValues.put("status", new Integer(64));
        long currentTimeMillis = System.currentTimeMillis();
        // date_sent becomes the moment this block runs, in epoch milliseconds.
        contentValues.put("date_sent", new Long(currentTimeMillis));
        contentValues.put("read", Boolean.TRUE);
        contentValues.put("error_code", new Integer(this.$resultCode));
        ContentResolver contentResolver = MessageActionDeps.getContext(this.this$0).getContentResolver();
        Uri uri = this.$uri;
        // A null URI throws here before any provider write, and the finish callback is then not
        // run.
        Intrinsics.checkNotNull(uri);
        // No selection is passed, so every row the URI addresses is updated. The returned row
        // count is ignored.
        contentResolver.update(uri, contentValues, null, null);
        this.$onFinish.invoke();
        return Unit.INSTANCE;
    }
}
