/*
 * Coroutine body that fills compose state from the conversation repository. It sets contact names
 * by querying with the recipients joined by commas. It sets recipients text from the names found
 * for the activity's addresses. It also reads whether the conversation is blocked. Only the
 * blocked flag goes on to the main scope, through UnblockAlertUpdater. The repository calls run in
 * the scope that launched this body. The body never suspends, so it completes in a single step.
 */
package sms.app.messages.app.message.box.message.me.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;

public final class RecipientsLoader2 extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ComposeActivity activity;

   public RecipientsLoader2(ComposeActivity activity, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new RecipientsLoader2(this.activity, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((RecipientsLoader2)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultUtils.throwOnFailure(result);
      ComposeActivity activity = this.activity;
      // The recipients list is joined with "," into one query string. Example: recipients "123"
      // and "456" give "123,456".
      ComposeActivity.setContactNames(activity,
            activity.getConversationRepository()
                  .findContactNames(CollectionUtils.joinToString(ComposeActivity.getRecipientsList(activity),
                        ",", null, null, null, 62)));
      ComposeActivity.setRecipientsText(activity, activity.getConversationRepository().findByAddresses(ComposeActivity.getAddresses(activity)));
      Conversation conversation = ComposeActivity.getConversation(activity);
      // A missing conversation counts as not blocked, so the alert updater receives false.
      boolean blocked = false;
      if (conversation != null) {
         blocked = conversation.getBlocked();
      }

      // The blocked value is passed as a plain boolean, so the main-scope update uses the value
      // read here, even if the conversation changes later.
      CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new UnblockAlertUpdater(blocked, activity, null), 3);
      return Unit.INSTANCE;
   }
}
