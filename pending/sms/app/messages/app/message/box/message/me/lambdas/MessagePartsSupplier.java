/*
 * A zero-argument function that, when invoked, turns the holder's message into a list of message
 * parts. The stored case index picks the shape of that list, and invoke hands off to buildParts to
 * build it.
 */
package sms.app.messages.app.message.box.message.me.lambdas;

import java.util.List;

import kotlin.jvm.functions.Function0;

import sms.app.messages.app.message.box.message.me.base.PartFactory;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.model.MessagePart;

public final class MessagePartsSupplier extends Lambda implements Function0 {
   public final MessageHolder holder;

   // Selects which list of parts is built.
   public final int caseIndex;

   public MessagePartsSupplier(MessageHolder holder, int caseIndex) {
      // The Lambda superclass takes the function's arity, which is 0 to match Function0's
      // no-argument invoke.
      super(0);
      this.caseIndex = caseIndex;
      this.holder = holder;
   }

   public final List buildParts() {
      int caseIndex = this.caseIndex;
      MessageHolder holder = this.holder;
      // Case 0 yields two parts, text then media. Any other index, such as 1 or -1, yields a
      // one-element list holding the body part.
      switch (caseIndex) {
         case 0:
            MessagePart[] parts = new MessagePart[]{PartFactory.createTextPart(MessageHolder.getMessage(holder)),
               PartFactory.createMediaPart(MessageHolder.getMessage(holder))};
            return ResultUtils.listOf(parts);
         default:
            return ResultUtils.listOfSingle(PartFactory.createBodyPart(MessageHolder.getMessage(holder)));
      }
   }

   @Override
   public final Object invoke() {
      // Both branches call buildParts, so only the switch there decides the result.
      switch (caseIndex) {
         case 0:
            return buildParts();
         default:
            return buildParts();
      }
   }
}
