/*
 * A coroutine body that resends a stored message through the owner's sender. It looks the message
 * up, works out a default subscription from the SIM helper, then either sends a fresh SMS on that
 * default SIM or marks the message sending, resends it as SMS or MMS, and rewrites its provider
 * row. The completion task is launched on the main scope only when the message is missing or on
 * the direct resend path. The owner's subscriptionManager, appPrefs and sendMessage fields must be
 * set before launch, or this throws UninitializedPropertyAccessException.
 */
package sms.app.messages.app.message.box.message.me.messageactions;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.base_module.model.SubscriptionInfoCompat;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils;
import kotlin.collections.EmptyList;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.appsupport.SimCardHelper;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.prefs.AppPreference;
import sms.app.messages.app.message.box.message.me.transport.MessageTransport;
import sms.app.messages.app.message.box.message.me.backpress.ElseBranchException;
import androidx.core.content.ContentValuesKt;
import sms.app.messages.app.message.box.message.me.messages.MessagesRepository;
import sms.app.messages.app.message.box.message.sending.MessageSender;
import kotlin.Pair;

/**
 * Holds the owner, the message id and the subscription the caller asked for.
 */
public final class ResendMessageJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MessageResender owner;
   public final long messageId;
   public final int subscriptionId;
   public final Function0 onComplete;

   public ResendMessageJob(MessageResender owner, long messageId, int subscriptionId, Function0 onComplete, Continuation completion) {
      super(2, completion);
      this.owner = owner;
      this.messageId = messageId;
      this.subscriptionId = subscriptionId;
      this.onComplete = onComplete;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ResendMessageJob(this.owner, this.messageId, this.subscriptionId, this.onComplete, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ResendMessageJob)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultUtils.throwOnFailure(result);
      MessageResender resender = this.owner;
      MessagesRepository repository = MessageResender.getMessagesRepository(resender);
      long id = this.messageId;
      // A null result skips every send and goes straight to CompleteWithoutMessageTask below.
      Message message = repository.findMessage(id);
      Function0 callback = this.onComplete;
      CoroutineScope scope;
      Function2 task;
      if (message != null) {
         SimCardHelper simHelper = resender.subscriptionManager;
         if (simHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subscriptionManager");
            throw null;
         }

         // Ready SIMs take priority; active subscriptions are consulted only when none are ready.
         ArrayList readySims = simHelper.getReadySimList();
         List sims = readySims;
         if (readySims.isEmpty()) {
            SimCardHelper fallbackHelper = resender.subscriptionManager;
            if (fallbackHelper == null) {
               Intrinsics.throwUninitializedPropertyAccessException("subscriptionManager");
               throw null;
            }

            sims = fallbackHelper.getActiveSubscriptions();
         }

         SubscriptionInfoCompat firstSim = (SubscriptionInfoCompat)CollectionUtils.firstOrNull(sims);
         // With no SIMs at all the default is -1. For example, no ready SIMs and active
         // subscriptions [2, 5] give 2.
         int defaultSubscriptionId = firstSim != null ? firstSim.getSubscriptionId() : -1;
         int requestedSubscriptionId = this.subscriptionId;
         // Only an SMS whose requested id differs from the default takes this path; an MMS always
         // takes the else path. For example, requested 5 against default 2 for an SMS lands here.
         if (requestedSubscriptionId != defaultSubscriptionId && message.isSms()) {
            // Launched without waiting, so it runs alongside the send below.
            CoroutineLauncher.launch$default(CoroutineScopes.getBackgroundScope(), null, new UpdateSubscriptionTask(message, resender, this.messageId, null), 3);
            AppPreference prefs = resender.appPrefs;
            if (prefs == null) {
               Intrinsics.throwUninitializedPropertyAccessException("appPrefs");
               throw null;
            }

            // sendDelay preference index to delay in milliseconds
            int delay;
            // For example, a stored index of 2 gives 5000 ms, and 0 or any unlisted index gives no
            // delay.
            switch (prefs.getInt(0, "sendDelay")) {
               case 1:
                  delay = 3000;
                  break;
               case 2:
                  delay = 5000;
                  break;
               case 3:
                  delay = 10000;
                  break;
               default:
                  delay = 0;
            }

            MessageSender sender = resender.sendMessage;
            if (sender == null) {
               Intrinsics.throwUninitializedPropertyAccessException("sendMessage");
               throw null;
            }

            // The send uses the default subscription id, not the requested one, with the stored
            // address parsed into a recipient list and no attachments. No completion task is
            // launched on this path.
            sender.sendMessage(defaultSubscriptionId, message.getThreadId(), ResultUtils.parseAddresses(message.getAddress()), message.getBody(), EmptyList.INSTANCE, delay, "compose", MessageTransport.noOpCallback);
         } else {
            boolean isSms = message.isSms();
            if (!isSms && isSms) {
               throw new ElseBranchException((Object)null);
            }

            // The message is marked sending before either send call is made.
            MessageResender.getMessagesRepository(resender).markSending(id);
            boolean sendAsSms = message.isSms();
            // An SMS is sent with the requested subscription id, while an MMS is resent without
            // one.
            if (sendAsSms) {
               MessageSender sender = resender.sendMessage;
               if (sender == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("sendMessage");
                  throw null;
               }

               sender.sendSms(message, requestedSubscriptionId, "compose");
            } else if (!sendAsSms) {
               MessageSender sender = resender.sendMessage;
               if (sender == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("sendMessage");
                  throw null;
               }

               sender.resendMms(message, "compose");
            }

            boolean updateAsSms = message.isSms();
            ContentValues values;
            // SMS rows take the value in the "type" column and MMS rows in "msg_box", both with 4.
            if (updateAsSms) {
               Pair[] pairs = new Pair[1];
               pairs[0] = new Pair("type", 4);
               values = ContentValuesKt.contentValuesOf(pairs);
            } else {
               if (updateAsSms) {
                  throw new ElseBranchException((Object)null);
               }

               Pair[] pairs = new Pair[1];
               pairs[0] = new Pair("msg_box", 4);
               values = ContentValuesKt.contentValuesOf(pairs);
            }

            // The row is rewritten only after the send call returns.
            MessageResender.getContext(resender).getContentResolver().update(message.getUri(), values, null, null);
            scope = CoroutineScopes.getMainScope();
            // The main-scope task receives the message and the caller's callback.
            task = new ResendCompleteTask(message, callback, null);
            CoroutineLauncher.launch$default(scope, null, task, 3);
         }
      } else {
         // Main-scope completion for the missing-message case; it receives only the callback.
         scope = CoroutineScopes.getMainScope();
         task = new CompleteWithoutMessageTask(callback, null);
         CoroutineLauncher.launch$default(scope, null, task, 3);
      }

      return Unit.INSTANCE;
   }
}
