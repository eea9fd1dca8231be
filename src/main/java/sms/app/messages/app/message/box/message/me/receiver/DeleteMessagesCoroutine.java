/*
 * Deletes messages for a DeleteMessagesReceiver inside a coroutine, then follows up on the main
 * scope. invokeSuspend takes the receiver's injected MessageDeleter, turns the id array into a
 * list, and deletes those ids together with messageId. It then launches DeleteMessagesAction on
 * the main scope, logs a click event, and finishes the broadcast's PendingResult. create copies
 * every captured field into a new instance, and invoke runs that copy at once.
 */
package sms.app.messages.app.message.box.message.me.receiver;

import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import android.content.BroadcastReceiver;
import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.data_module.receiver.DeleteMessagesReceiver;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.messageactions.MessageDeleter;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class DeleteMessagesCoroutine extends SuspendLambda
    implements Function2<Object, Object, Object> {

  @Override public final Object invokeSuspend(Object result) {
    final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    final MessageDeleter repository = receiver.deleteMessages;
    // deleteMessages is filled by injection; if injection has not run, this throws
    // UninitializedPropertyAccessException before anything is deleted.
    if (repository == null) {
      Intrinsics.throwUninitializedPropertyAccessException("deleteMessages");
      throw null;
    }
    // Null ids become a null list, and checkNotNull then throws, so pendingResult.finish is not
    // reached on that path.
    final List list1 = ids != null ? ArraysKt.toList(ids) : null;
    List list = list1;
    Intrinsics.checkNotNull(list);
    // The message id and the id list go in as separate arguments; for example ids {4, 7} arrive as
    // the list [4, 7].
    repository.deleteMessages(messageId, list);
    CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new DeleteMessagesAction(receiver, context, null), 3);
        AppUtilsKt.logEventWithFlag("b_delete_click", "click", "noti", true);
        // Finishing last ends the broadcast only after the deletion and the launch; the launched
        // action may still be running at this point.
        pendingResult.finish();
        return Unit.INSTANCE;
    }
    public final DeleteMessagesReceiver receiver;
    public final long[] ids;
    public DeleteMessagesCoroutine(DeleteMessagesReceiver receiver, long[] ids, long messageId, BroadcastReceiver.PendingResult pendingResult, Context context, Continuation continuation) {
        super(2, continuation);
        this.receiver = receiver;
        this.ids = ids;
        this.messageId = messageId;
          this.pendingResult = pendingResult;
          this.context = context;
    }

    public final Continuation create(Object value, Continuation continuation) {
        return new DeleteMessagesCoroutine(this.receiver, this.ids, this.messageId, pendingResult, context, continuation);
    }

    public final Object invoke(Object scope, Object continuation) {
        return ((DeleteMessagesCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }
    public final long messageId;
      public final BroadcastReceiver.PendingResult pendingResult;
      public final Context context;
}
