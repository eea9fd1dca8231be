/*
 * A Kotlin coroutine body for the bubble screen that runs straight through with no suspension
 * point. It refreshes conversations, then posts `UnblockConversationsEvent` for the activity's
 * current conversation if one is set, then hides the unblock alert card. `invoke` builds a fresh
 * instance through `create` and runs `invokeSuspend` with `Unit`, following the `SuspendLambda`
 * calling pattern.
 */
package sms.app.messages.app.message.box.message.me.actions;

import android.view.View;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import org.greenrobot.eventbus.EventBus;
import sms.app.messages.app.message.box.message.me.events.UnblockConversationsEvent;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.presenter.bubble.MessagesBubbleActivity;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class HideUnblockAlertCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MessagesBubbleActivity activity;

   public HideUnblockAlertCoroutine(MessagesBubbleActivity activity, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // Each launch gets a new instance bound to the same activity and the supplied continuation.
      return new HideUnblockAlertCoroutine(this.activity, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((HideUnblockAlertCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the resumed result carries a failure, before any work is done.
      ResultUtils.throwOnFailure(result);
      CoroutineScopes.refreshConversations();
      MessagesBubbleActivity activity = this.activity;
      // With no current conversation no event is posted, but the alert below is still hidden.
      if (MessagesBubbleActivity.getConversation(activity) != null) {
         EventBus eventBus = EventBus.getDefault();
         Conversation[] conversations = new Conversation[1];
         Conversation conversation = MessagesBubbleActivity.getConversation(activity);
         Intrinsics.checkNotNull(conversation);
         conversations[0] = conversation;
         // The event carries a one-element list holding only the current conversation, along with
         // the flag `true`.
         ArrayList list = ResultUtils.arrayListOf(conversations);
         eventBus.post(new UnblockConversationsEvent(list, true));
      }

      View alert = activity.getBinding().cvUnblockAlert;
      Intrinsics.checkNotNullExpressionValue(alert, "binding.cvUnblockAlert");
      // 8 is `View.GONE`. The check skips the call when the card is already hidden.
      if (alert.getVisibility() != 8) {
         alert.setVisibility(8);
      }

      return Unit.INSTANCE;
   }
}
