/*
 * Coroutine body that, for one message id, asks the receiver's notification helper to show that
 * message's notification and then refresh widgets with the captured application context. create
 * copies the receiver, id and context into each new instance, and invokeSuspend runs to the end
 * without suspending. Both steps go through the same notificationManager field of the receiver.
 */
package sms.app.messages.app.message.box.message.me.receiver;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.data_module.receiver.RemoteMessagingReceiver;
import sms.app.messages.app.message.box.message.me.callbacks5.MessageMarker;
import sms.app.messages.app.message.box.message.me.notification.NotificationHelper;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class NotificationClearAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final RemoteMessagingReceiver receiver;
   public final long messageId;
   public final Context appContext;

   public NotificationClearAction(RemoteMessagingReceiver receiver, long messageId, Context appContext, Continuation continuation) {
      super(2, continuation);
      this.receiver = receiver;
      this.messageId = messageId;
      this.appContext = appContext;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new NotificationClearAction(this.receiver, this.messageId, this.appContext, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((NotificationClearAction)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      RemoteMessagingReceiver receiver = this.receiver;
      // The field is typed as MessageMarker but is cast to NotificationHelper below, so any other
      // implementation fails with ClassCastException. A null field fails first, with an
      // uninitialized-property exception.
      MessageMarker manager = receiver.notificationManager;
      if (manager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
         throw null;
      }

      ((NotificationHelper)manager).showMessageNotification(this.messageId, true, true);
      // The field is read and checked a second time instead of reusing the first read, so the
      // widget update sees whatever value the receiver holds at this point.
      MessageMarker widgetManager = receiver.notificationManager;
      if (widgetManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
         throw null;
      }

      Context context = this.appContext;
      ((NotificationHelper)widgetManager).updateWidgets(context);
      return Unit.INSTANCE;
   }
}
