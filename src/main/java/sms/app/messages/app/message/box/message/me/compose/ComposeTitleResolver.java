/*
 * Chooses the compose screen's title, stores it on the activity, and rebuilds the views. If the
 * conversation is not loaded yet, it also starts a background ConversationLoader. The title is
 * picked in this order: the subject text if it is non-empty, then the conversation's title if it
 * is non-empty, then the address of the conversation's last message, and otherwise null. The body
 * never suspends, so it completes in a single step.
 */
package sms.app.messages.app.message.box.message.me.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;

public final class ComposeTitleResolver extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ComposeActivity activity;

   public ComposeTitleResolver(ComposeActivity activity, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ComposeTitleResolver(this.activity, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ComposeTitleResolver)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultUtils.throwOnFailure(result);
      ComposeActivity activity = this.activity;
      // getSubjectText must not return null, because its length is read here before any check.
      int length = ComposeActivity.getSubjectText(activity).length();
      boolean hasTitle = true;
      String title;
      // Example: a subject of "Alice" becomes the title. An empty subject falls through to the
      // conversation lookup below.
      if (length > 0 && !Intrinsics.areEqual(ComposeActivity.getSubjectText(activity), "")) {
         title = ComposeActivity.getSubjectText(activity);
      } else {
         // fall back to the conversation title, then to the last message's address
         Conversation conversation = ComposeActivity.getConversation(activity);
         String conversationTitle;
         // hasTitle becomes false when there is no conversation, its title is null, or its title
         // is empty. Example: a conversation titled "" whose last message came from "123" gets the
         // title "123".
         if (conversation == null || (conversationTitle = conversation.getTitle()) == null || conversationTitle.length() <= 0) {
            hasTitle = false;
         }

         // The conversation is read a second time. If it is null, every branch below leaves the
         // title null.
         Conversation current = ComposeActivity.getConversation(activity);
         if (hasTitle) {
            if (current != null) {
               title = current.getTitle();
            } else {
               title = null;
            }
         } else if (current != null) {
            Message lastMessage = current.getLastMessage();
            if (lastMessage != null) {
               title = lastMessage.getAddress();
            } else {
               title = null;
            }
         } else {
            title = null;
         }
      }

      // The title can be null here, when there is no conversation or when it has neither a title
      // nor a last message.
      ComposeActivity.setConvTitle(activity, title);
      ComposeActivity.setupViews(activity);
      // The loader starts only when the conversation is not yet loaded, so running this body again
      // after loading does not reload it.
      if (!ComposeActivity.isConversationLoaded(activity)) {
         CoroutineLauncher.launch(CoroutineScopes.getBackgroundScope(), null, new ConversationLoader(activity, null), 3);
      }

      return Unit.INSTANCE;
   }
}
