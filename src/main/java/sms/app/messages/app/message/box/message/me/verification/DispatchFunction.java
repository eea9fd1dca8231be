/*
 * Wraps a zero-argument action chosen by kind, with kind 3 calling onActionClicked on the
 * FeedBackActivity passed in as payload; invoke runs it through handleEvent and returns Unit,
 * while any other kind throws IllegalStateException.
 */
package sms.app.messages.app.message.box.message.me.verification;



import com.selrabex.common.utilities.feedback.presentation.feedback.view.activity.FeedBackActivity;



import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DispatchFunction extends Lambda implements Function0 {
   public final int kind;
   public final Object payload;

   public DispatchFunction(Object payload, int kind) {
      // Arity 0 matches Function0, which takes no arguments.
      super(0);
      this.kind = kind;
      this.payload = payload;
   }

   public final void handleEvent() {
      int kind = this.kind;
      Object payload = this.payload;
      switch(kind) {
      case 3: {
         // The payload must be a FeedBackActivity here, or the cast throws ClassCastException.
         FeedBackActivity activity = (FeedBackActivity)payload;
         activity.onActionClicked();
         return;
      }
      default:
         throw new IllegalStateException("Unknown kind " + kind);
      }
   }

   @Override
   public final Object invoke() {
      try {
         int kind = this.kind;
         int hash = 0;
         switch(kind) {
         case 3:
            this.handleEvent();
            return Unit.INSTANCE;
         default:
            throw new IllegalStateException("Unknown kind " + kind);
         }
      } catch (Throwable thrown) {
         // sneakyThrow throws by itself, so this throw is never reached; it only ends the
         // statement.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions (such as those from reflective field access) without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is erased at runtime, so the cast never fails and the original throwable leaves
      // unwrapped.
      throw (T)thrown;
   }
}
