package sms.app.messages.app.message.box.message.me.receiver;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.data_module.receiver.RemoteMessagingReceiver;
import sms.app.messages.app.message.box.message.me.o0OOooO0.oo0O;
import sms.app.messages.app.message.box.message.me.callbacks5.MessageMarker;
import sms.app.messages.app.message.box.message.me.notification.NotificationHelper;
import sms.app.messages.app.message.box.message.me.o0OOoo.o000OOo;
import sms.app.messages.app.message.box.message.me.o0OOoo0O.o0O0O00;
import sms.app.messages.app.message.box.message.me.o0OOoo0o.o00000O;
import sms.app.messages.app.message.box.message.me.o000ooO.o0000Ooo;
import sms.app.messages.app.message.box.message.me.o0Ooo0O0.o00O0OO;

/**
 * Coroutine body that refreshes the notification for one message and then updates the widgets.
 */
public final class NotificationClearAction extends o000OOo implements Function2 {
   public final RemoteMessagingReceiver receiver;
   public final long messageId;
   public final Context appContext;

   public NotificationClearAction(RemoteMessagingReceiver receiver, long messageId, Context appContext, o0O0O00 continuation) {
      super(2, continuation);
      this.receiver = receiver;
      this.messageId = messageId;
      this.appContext = appContext;
   }

   /**
    * create copies the captured fields into a fresh instance bound to the new continuation; invoke
    * then runs that copy, not this one.
    */
   @Override
   public final o0O0O00 create(Object value, o0O0O00 continuation) {
      return new NotificationClearAction(this.receiver, this.messageId, this.appContext, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((NotificationClearAction)this.create((o00O0OO)scope, (o0O0O00)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      o00000O suspended = o00000O.COROUTINE_SUSPENDED;
      o0000Ooo.Oooooo(result);
      // The notification is shown before the widgets are updated; both steps use the receiver's
      // notificationManager.
      RemoteMessagingReceiver receiver = this.receiver;
      MessageMarker manager = receiver.notificationManager;
      // An unset notificationManager is reported by name and ends the coroutine with an exception
      // before anything is shown.
      if (manager == null) {
         oo0O.o000oOoO("notificationManager");
         throw null;
      }

      ((NotificationHelper)manager).showMessageNotification(this.messageId, true, true);
      // The field is read again, so the same null check repeats before the widgets are updated.
      MessageMarker widgetManager = receiver.notificationManager;
      if (widgetManager == null) {
         oo0O.o000oOoO("notificationManager");
         throw null;
      }

      Context context = this.appContext;
      ((NotificationHelper)widgetManager).updateWidgets(context);
      return Unit.INSTANCE;
   }
}
