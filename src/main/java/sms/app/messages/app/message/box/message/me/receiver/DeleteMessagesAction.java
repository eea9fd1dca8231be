/*
 * Refreshes the app's widgets for a context through the receiver's notification helper, running as
 * a suspend lambda whose body contains no suspension point. create copies the captured receiver
 * and context into a fresh instance for each continuation. invoke builds that copy and runs its
 * body once with Unit, so the work finishes in a single call.
 */
package sms.app.messages.app.message.box.message.me.receiver;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.data_module.receiver.DeleteMessagesReceiver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.callbacks5.MessageMarker;
import sms.app.messages.app.message.box.message.me.notification.NotificationHelper;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DeleteMessagesAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeleteMessagesReceiver receiver;
    public final Context context;

    public DeleteMessagesAction(DeleteMessagesReceiver receiver, Context context, Continuation continuation2) {
        super(2, continuation2);
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new DeleteMessagesAction(this.receiver, this.context, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteMessagesAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // notificationManager is a late-initialised field on the receiver; if injection has not
        // set it before this runs, UninitializedPropertyAccessException is thrown and the widgets
        // are not updated.
        MessageMarker notificationManager = receiver.notificationManager;
        if (notificationManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
            throw null;
        }
        // The field is declared as MessageMarker but must hold a NotificationHelper at runtime, or
        // this cast throws ClassCastException.
        NotificationHelper notificationHelper = (NotificationHelper) notificationManager;

        Context context2 = this.context;
        notificationHelper.updateWidgets(context2);
        return Unit.INSTANCE;
    }
}
