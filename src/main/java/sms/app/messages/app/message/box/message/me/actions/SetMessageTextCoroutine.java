/*
 * A Kotlin coroutine body that puts the stored text into the bubble screen's message field and
 * moves the cursor to its end. It changes nothing when the text is null, blank or the literal
 * "null". It has no suspension point, and `invoke` creates a fresh instance and runs it with
 * `Unit`, as `SuspendLambda` expects.
 */
package sms.app.messages.app.message.box.message.me.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.presenter.bubble.MessagesBubbleActivity;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sms.app.messages.app.message.box.message.me.text.StringUtils;

public final class SetMessageTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * The text to place in the field. It is carried unchanged into each instance made by `create`.
    */
   public final String $title;
   public final MessagesBubbleActivity activity;

   public SetMessageTextCoroutine(String title, Continuation continuation, MessagesBubbleActivity activity) {
      super(2, continuation);
      this.$title = title;
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new SetMessageTextCoroutine(this.$title, continuation, this.activity);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((SetMessageTextCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultUtils.throwOnFailure(result);
      String title = this.$title;
      boolean blank;
      // Null or blank text sets `blank` to true. For example, "   " is skipped, while "Hi" goes
      // through.
      if (title != null && !StringUtils.isBlank(title)) {
         blank = false;
      } else {
         blank = true;
      }

      // The four-character text "null" is treated like a missing value and leaves the field as it
      // was.
      if (!blank && !Intrinsics.areEqual(title, "null")) {
         MessagesBubbleActivity activity = this.activity;
         activity.getBinding().message.setText(title);
         // The selection is set to the new length, for example 2 for "Hi", so typing continues
         // after the inserted text.
         activity.getBinding().message.setSelection(title.length());
      }

      return Unit.INSTANCE;
   }
}
