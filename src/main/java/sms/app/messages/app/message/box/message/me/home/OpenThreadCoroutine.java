/*
 * Coroutine body that opens the conversation for a phone address, or starts one when the
 * repository knows no thread for it. A stored thread id goes to SendDraftCoroutine, which opens
 * that thread. A missing one leads to asking Telephony for a thread id and launching
 * SendThreadMessageCoroutine with the contact and a MessageClassifier callback. Both follow-ups
 * are launched on the main scope, so this body itself never suspends.
 */
package sms.app.messages.app.message.box.message.me.home;

import android.provider.Telephony;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Contact;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.base.ClickTimestamp;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sms.app.messages.app.message.box.message.me.verification.MessageClassifier;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class OpenThreadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final HomeActivity activity;
   public final String address;

   public OpenThreadCoroutine(HomeActivity activity, String address, Continuation completion) {
      super(2, completion);
      this.activity = activity;
      this.address = address;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new OpenThreadCoroutine(this.activity, this.address, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((OpenThreadCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultUtils.throwOnFailure(result);
      // The holder's value field carries the thread id, and the holder object itself is passed on
      // to MessageClassifier or SendDraftCoroutine.
      ClickTimestamp threadIdHolder = new ClickTimestamp();
      HomeActivity activity = this.activity;
      String address = this.address;
      threadIdHolder.value = activity.getHomeViewModel().getConversationRepository().getThreadIdForAddress(address);
      // No stored thread for this address: resolve one through the system before continuing
      if (threadIdHolder.value == 0L) {
         Contact contact = activity.getHomeViewModel().getConversationRepository().getContactByAddress(address);
         MessageClassifier classifier = new MessageClassifier(threadIdHolder, activity, address, 10);
         long threadId = 0L;

         try {
            // Any exception from the system lookup is caught and leaves 0 as the thread id, so the
            // send coroutine is still launched.
            threadId = Telephony.Threads.getOrCreateThreadId(activity, address);
         } catch (Exception e) {
            threadId = 0L;
         }

         // The id from Telephony goes straight to the send coroutine, while the holder still
         // contains 0 at this point.
         CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new SendThreadMessageCoroutine(activity, threadId, contact, classifier, null), 3);
      } else {
         // Example: a repository id of 57 is stored in the holder, and SendDraftCoroutine then
         // opens thread 57.
         CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new SendDraftCoroutine(activity, threadIdHolder, null), 3);
      }

      return Unit.INSTANCE;
   }
}
