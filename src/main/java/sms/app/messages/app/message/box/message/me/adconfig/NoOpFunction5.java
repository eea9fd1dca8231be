/*
 * Five-argument Kotlin lambda that does nothing and returns Unit, the default for
 * AdModelRegistry.fiveArgAction. Each argument is cast to String first, so a non-String argument
 * throws ClassCastException. Only the first three are null-checked; nulls in the last two pass.
 */
package sms.app.messages.app.message.box.message.me.adconfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpFunction5 extends Lambda implements Function5 {
   public static final NoOpFunction5 INSTANCE = new NoOpFunction5();

   public NoOpFunction5() {
      super(5);
   }

   @Override
   public final Object invoke(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
      String first = (String)arg0;
      String second = (String)arg1;
      String third = (String)arg2;
      String fourth = (String)arg3;
      String fifth = (String)arg4;
      Intrinsics.checkNotNullParameter(first, "<anonymous parameter 0>");
      Intrinsics.checkNotNullParameter(second, "<anonymous parameter 1>");
      Intrinsics.checkNotNullParameter(third, "<anonymous parameter 2>");
      return Unit.INSTANCE;
   }
}
