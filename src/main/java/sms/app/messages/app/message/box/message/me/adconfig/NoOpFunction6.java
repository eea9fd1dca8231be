/*
 * Six-argument no-op lambda returning Unit, the default for AdModelRegistry.sixArgAction.
 * Arguments 0, 1, 3 and 5 must be Strings, and only those four are null-checked. Arguments 2 and 4
 * are unboxed as Number and the values discarded, so a null there throws NullPointerException and
 * a non-Number throws ClassCastException.
 */
package sms.app.messages.app.message.box.message.me.adconfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function6;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpFunction6 extends Lambda implements Function6 {
   public static final NoOpFunction6 INSTANCE = new NoOpFunction6();

   public NoOpFunction6() {
      super(6);
   }

   @Override
   public final Object invoke(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
      String first = (String)arg0;
      String second = (String)arg1;
      ((Number)arg2).longValue();
      String fourth = (String)arg3;
      ((Number)arg4).intValue();
      String sixth = (String)arg5;
      Intrinsics.checkNotNullParameter(first, "<anonymous parameter 0>");
      Intrinsics.checkNotNullParameter(second, "<anonymous parameter 1>");
      Intrinsics.checkNotNullParameter(fourth, "<anonymous parameter 3>");
      Intrinsics.checkNotNullParameter(sixth, "<anonymous parameter 5>");
      return Unit.INSTANCE;
   }
}
