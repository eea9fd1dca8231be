/*
 * A coroutine body that marks one message read through the owner's repository and then rewrites
 * its content-provider row with status, sent time and read flag. When both writes return, it hands
 * threadId and onComplete to NotifyThreadUpdatedTask on the main scope. It does no work until
 * launched, and every value it needs is captured in its final fields.
 */
package sms.app.messages.app.message.box.message.me.messageactions;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;

public final class MarkMessageSent extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MessageActionDeps owner;
   public final long messageId;
   public final Uri uri;
   public final long threadId;
   public final Function0 onComplete;

   public MarkMessageSent(MessageActionDeps owner, long messageId, Uri uri, long threadId, Function0 onComplete, Continuation completion) {
      super(2, completion);
      this.owner = owner;
      this.messageId = messageId;
      this.uri = uri;
      this.threadId = threadId;
      this.onComplete = onComplete;
   }

   /**
    * Builds a fresh instance with the same captured values bound to the new continuation, so one
    * lambda can be started more than once.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new MarkMessageSent(this.owner, this.messageId, this.uri, this.threadId, this.onComplete, completion);
   }

   /**
    * Creates a bound copy and runs its body at once with Unit as the resume value.
    */
   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((MarkMessageSent)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume value is rethrown here, before any write happens.
      ResultUtils.throwOnFailure(result);
      MessageActionDeps marker = this.owner;
      // The repository is updated before the provider; if the provider update below fails, the
      // repository change stays in place.
      MessageActionDeps.getMessagesRepository(marker).markRead(this.messageId);
      ContentValues values = new ContentValues();
      values.put("status", 0);
      // Wall-clock milliseconds taken when the coroutine runs, not when it was launched.
      long now = System.currentTimeMillis();
      values.put("date_sent", now);
      values.put("read", true);
      ContentResolver resolver = MessageActionDeps.getContext(marker).getContentResolver();
      Uri messageUri = this.uri;
      // A null uri throws here, after markRead has already run.
      Intrinsics.checkNotNull(messageUri);
      resolver.update(messageUri, values, null, null);
      // Launched only after update returns; the count of updated rows is ignored.
      CoroutineLauncher.launch$default(CoroutineScopes.getMainScope(), null, new NotifyThreadUpdatedTask(this.threadId, this.onComplete, null), 3);
      return Unit.INSTANCE;
   }
}
