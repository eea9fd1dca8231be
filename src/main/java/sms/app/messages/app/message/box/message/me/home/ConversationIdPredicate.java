/*
 * Function object that tests whether a Conversation belongs to the thread named by a message
 * event, for use as a one-argument predicate. The kind chosen at construction fixes which event
 * class the stored target is cast to, and invoke only casts its argument and defers to matches.
 */
package sms.app.messages.app.message.box.message.me.home;

import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.common.CommonUtils;
import sms.app.messages.app.message.box.message.me.events.DeleteThreadEvent;
import sms.app.messages.app.message.box.message.me.events.MessageEvent;
import sms.app.messages.app.message.box.message.me.events.ThreadMessageLoadedEvent;

public final class ConversationIdPredicate extends Lambda implements Function1 {
   // 0 matches against a ThreadMessageLoadedEvent, any other kind against a DeleteThreadEvent
   public final int kind;
   public final MessageEvent target;

   public ConversationIdPredicate(MessageEvent messageEvent, int kind) {
      super(1);
      this.kind = kind;
      this.target = messageEvent;
   }

   /**
    * Returns true exactly when the ids are equal, so a target thread id of 42 matches a
    * conversation with id 42 and nothing else. A target of the wrong event class for the kind
    * fails the cast, and a null conversation is rejected by the null check before any comparison.
    */
   public final Boolean matches(Conversation conversation) {
      switch (this.kind) {
         case 0:
            CommonUtils.checkNotNullParameter(conversation, "it");
            return conversation.getId() != ((ThreadMessageLoadedEvent)this.target).getThreadId() ? false : true;
         default:
            CommonUtils.checkNotNullParameter(conversation, "it");
            return conversation.getId() != ((DeleteThreadEvent)this.target).getThreadId() ? false : true;
      }
   }

   @Override
   public final Object invoke(Object object) {
      switch (this.kind) {
         case 0:
            return this.matches((Conversation)object);
         default:
            return this.matches((Conversation)object);
      }
   }
}
