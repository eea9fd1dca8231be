/*
 * Coroutine body that sends a message into a given thread when the app may send SMS. It takes the
 * activity's MessageSender, builds a Message tagged with the thread id and passes it to sendAsync
 * with the contact. The caller's callback is wrapped in an AdCallback first. OpenThreadCoroutine
 * launches it with the Telephony thread id and a MessageClassifier as the callback.
 */
package sms.app.messages.app.message.box.message.me.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Contact;
import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.me.paywall.AdCallback;
import sms.app.messages.app.message.box.message.me.common.CommonUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.permission.AndroidPermissionChecker;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.sending.MessageSender;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SendThreadMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final HomeActivity activity;
   public final long threadId;
   public final Contact contact;
   /**
    * Not called here directly; it reaches the sender only inside the AdCallback wrapper.
    */
   public final Function1 callback;

   public SendThreadMessageCoroutine(HomeActivity activity, long threadId, Contact contact, Function1 callback, Continuation completion) {
      super(2, completion);
      this.activity = activity;
      this.threadId = threadId;
      this.contact = contact;
      this.callback = callback;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SendThreadMessageCoroutine(this.activity, this.threadId, this.contact, this.callback, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SendThreadMessageCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultUtils.throwOnFailure(result);
      HomeActivity activity;
      // Without send permission the body returns Unit at once, so nothing is sent and the callback
      // never reaches the sender.
      if ((new AndroidPermissionChecker(activity = this.activity)).canSendSms()) {
         MessageSender sender = activity.messageSender;
         // A null sender is reported through the helper as an uninitialized property, and the
         // throw null guarantees the send is never reached.
         if (sender == null) {
            CommonUtils.throwUninitializedPropertyAccessException("sendMessage");
            throw null;
         }

         // threadId is both the send target and the message's thread. A 0 from a failed lookup in
         // OpenThreadCoroutine reaches here unchanged.
         // Every field but the thread id keeps its default.
         Message message = new Message();
         message.setThreadId(this.threadId);
         // The same id is passed both as the target and inside the message, so the two always
         // agree.
         sender.sendAsync(this.threadId, message, this.contact, new AdCallback(8, this.callback));
      }

      return Unit.INSTANCE;
   }
}
