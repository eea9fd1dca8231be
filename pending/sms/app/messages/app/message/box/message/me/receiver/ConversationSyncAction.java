package sms.app.messages.app.message.box.message.me.receiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.o0Ooo0O0.o00O0OO;
import sms.app.messages.app.message.box.message.me.o0OOoo.o000OOo;
import sms.app.messages.app.message.box.message.me.o0OOoo0O.o0O0O00;
import sms.app.messages.app.message.box.message.me.o0OOoo0o.o00000O;
import sms.app.messages.app.message.box.message.me.o000ooO.o0000Ooo;
import sms.app.messages.app.message.box.message.me.events.NewMessageEvent;
import sms.app.messages.app.message.box.message.network.OooOO0O;

/**
 * Coroutine body that emits a NewMessageEvent for one thread; it syncs nothing itself.
 */
public final class ConversationSyncAction extends o000OOo implements Function2 {
   public final long threadId;

   public ConversationSyncAction(long threadId, o0O0O00 continuation) {
      super(2, continuation);
      this.threadId = threadId;
   }

   @Override
   public final o0O0O00 create(Object value, o0O0O00 continuation) {
      return new ConversationSyncAction(this.threadId, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ConversationSyncAction)this.create((o00O0OO)scope, (o0O0O00)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      o00000O suspended = o00000O.COROUTINE_SUSPENDED;
      o0000Ooo.Oooooo(result);
      // Runs straight through without suspending. The event carries threadId and false, and the
      // call returns Unit.
      OooOO0O.Wja3o2vx62().cWbN6pumKk(new NewMessageEvent(this.threadId, false));
      return Unit.INSTANCE;
   }
}
