/*
 * Coroutine body that hands an updated MMS message to the receiver's ConversationSyncManager so
 * its parts get synced. The receiver, context, URI string, message id and address list are
 * captured at construction, and create copies them into each new instance. invokeSuspend then runs
 * once without suspending: it parses the URI and calls syncMessageParts.
 */
package sms.app.messages.app.message.box.message.me.receiver;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import android.content.Context;
import android.net.Uri;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.data_module.receiver.MmsUpdatedReceiver;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sms.app.messages.app.message.box.message.sending.ConversationSyncManager;

public final class MmsUpdateSyncAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MmsUpdatedReceiver receiver;
   public final Context context;
   public final String uriString;
   public final long messageId;
   public final List addresses;

   public MmsUpdateSyncAction(MmsUpdatedReceiver receiver, Context context, String uriString, long messageId, List addresses, Continuation continuation) {
      super(2, continuation);
      this.receiver = receiver;
      this.context = context;
      this.uriString = uriString;
      this.messageId = messageId;
      this.addresses = addresses;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new MmsUpdateSyncAction(this.receiver, this.context, this.uriString, this.messageId, this.addresses, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((MmsUpdateSyncAction)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // The receiver's mmsUpdateHandler must be set before this runs. If it is null, the call
      // fails with an uninitialized-property exception named syncMessage and nothing is synced.
      ConversationSyncManager syncManager = this.receiver.mmsUpdateHandler;
      if (syncManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("syncMessage");
         throw null;
      }

      Context context = this.context;
      String uriString = this.uriString;
      // A null uriString fails here with a NullPointerException before Uri.parse is reached.
      Intrinsics.checkNotNullExpressionValue(uriString, "uriString");
      Uri uri = Uri.parse(uriString);
      long messageId = this.messageId;
      // The same message id goes both to the sync call and to the LiveQuery passed along with it.
      syncManager.syncMessageParts(context, uri, messageId, this.addresses, new LiveQuery(messageId));
      return Unit.INSTANCE;
   }
}
