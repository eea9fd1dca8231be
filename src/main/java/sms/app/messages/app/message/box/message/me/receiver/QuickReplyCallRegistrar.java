/*
 * Coroutine body that registers an SmsContentObserver on the SMS content provider, so later
 * changes to SMS rows are reported to it. The observer receives the receiver's conversation
 * repository and message sender, plus a Handler on the main looper, so its onChange callbacks
 * arrive on the main thread. Failures during registration are caught and logged instead of
 * propagating.
 */
package sms.app.messages.app.message.box.message.me.receiver;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.data_module.receiver.QuickReplyCallReceiver;
import sms.app.messages.app.message.box.message.me.logging.ErrorLogger;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository;
import sms.app.messages.app.message.box.message.sending.MessageSender;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class QuickReplyCallRegistrar extends SuspendLambda implements Function2<Object, Object, Object> {
   public final QuickReplyCallReceiver quickReplyReceiver;
   public final Context context;

   public QuickReplyCallRegistrar(Context context, QuickReplyCallReceiver quickReplyReceiver, Continuation continuation) {
      super(2, continuation);
      this.context = context;
      this.quickReplyReceiver = quickReplyReceiver;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new QuickReplyCallRegistrar(this.context, this.quickReplyReceiver, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((QuickReplyCallRegistrar)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Context context = this.context;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);

      // Each run registers a separate observer instance on the URI.
      try {
         ContentResolver contentResolver = context.getContentResolver();
         Uri smsUri = Uri.parse("content://sms");
         Looper mainLooper = Looper.getMainLooper();
         Handler handler = new Handler(mainLooper);
         QuickReplyCallReceiver receiver = this.quickReplyReceiver;
         // Both callStateHandler and quickReplySender must be initialized first. A null one raises
         // an uninitialized-property exception, which the catch below turns into a log line, and
         // no observer is registered.
         ConversationRepository conversationRepo = receiver.callStateHandler;
         if (conversationRepo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("conversationRepo");
            throw null;
         }

         MessageSender sender = receiver.quickReplySender;
         if (sender == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sendMessage");
            throw null;
         }

         SmsContentObserver observer = new SmsContentObserver(context, handler, conversationRepo, sender);
         contentResolver.registerContentObserver(smsUri, true, observer);
      } catch (Exception e) {
         ErrorLogger.log("QuickReplyCallReceiver Error: " + e.getMessage());
      }

      return Unit.INSTANCE;
   }
}
