/*
 * A coroutine body that clears the stored error for one message and then takes one of two paths
 * depending on whether the address argument equals "sms". On the "sms" path it writes the type
 * column through the content resolver, updates the repository's box and error code, and notifies
 * with onComplete. On the other path it only notifies. Both paths end in exactly one main-scope
 * launch.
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
import sms.app.messages.app.message.box.message.me.messages.MessagesRepository;

public final class UpdateAddressTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MessageAddressAction owner;
   public final long messageId;
   public final String address;
   public final Uri uri;
   public final Function0 onComplete;

   public UpdateAddressTask(MessageAddressAction owner, long messageId, String address, Uri uri, Function0 onComplete, Continuation completion) {
      super(2, completion);
      this.owner = owner;
      this.messageId = messageId;
      this.address = address;
      this.uri = uri;
      this.onComplete = onComplete;
   }

   /**
    * Builds a fresh instance with the same captured values bound to the new continuation.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new UpdateAddressTask(this.owner, this.messageId, this.address, this.uri, this.onComplete, completion);
   }

   /**
    * Creates a bound copy and runs its body at once with Unit as the resume value.
    */
   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((UpdateAddressTask)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultUtils.throwOnFailure(result);
      MessageAddressAction action = this.owner;
      MessagesRepository repository = MessageAddressAction.getMessagesRepository(action);
      long id = this.messageId;
      // The error is cleared on both paths, before the branch.
      repository.clearError(id);
      CoroutineScope scope;
      Function2 task;
      // Only an exact, case-sensitive "sms" takes this path; a null address takes the other one.
      if (Intrinsics.areEqual(this.address, "sms")) {
         ContentValues values = new ContentValues();
         values.put("type", 2);
         ContentResolver resolver = MessageAddressAction.getContext(action).getContentResolver();
         Uri messageUri = this.uri;
         // A null uri throws here, after clearError has already run and before any row is written.
         Intrinsics.checkNotNull(messageUri);
         resolver.update(messageUri, values, null, null);
         // Runs after the provider update, so the two stores change in that order.
         repository.updateMsgBoxAndErrorCode(android.app.Activity.RESULT_OK, id); // the app's copy leaves the outbox too
         scope = CoroutineScopes.getMainScope();
         task = new NotifyThreadUpdatedTask(id, this.onComplete, null);
      } else {
         scope = CoroutineScopes.getMainScope();
         // This path builds its task without onComplete, so the caller's callback is not handed on
         // here.
         task = new NotifyThreadUpdated(id, null);
      }

      // The single launch point shared by both branches.
      CoroutineLauncher.launch$default(scope, null, task, 3);
      return Unit.INSTANCE;
   }
}
