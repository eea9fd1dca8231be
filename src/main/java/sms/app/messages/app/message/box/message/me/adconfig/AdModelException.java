package sms.app.messages.app.message.box.message.me.adconfig;

import kotlin.jvm.internal.Intrinsics;

/**
 * Checked exception thrown when ad configuration is missing or cannot be read.
 */
public final class AdModelException extends Exception {
   public AdModelException(IllegalAccessException cause, int kind) {
      // Kind 2 reports an inaccessible delegated property; any other kind keeps the cause's own message.
      super(kind != 2
            ? (cause == null ? null : cause.toString())
            : "Cannot obtain the delegate of a non-accessible property. Use \"isAccessible = true\" to make the property accessible",
            (Throwable)cause);
   }

   /**
    * The message may be null here. The other String constructors reject null through
    * checkParameter.
    */
   public AdModelException(String message) {
      super(message, (Throwable)null);
   }

   public AdModelException(String message, int kind) {
      // The kind only picks the parameter name reported by the null check.
      super(checkParameter(message, kind == 4 ? "str" : (kind == 7 || kind == 8 ? "s" : "msg")));
   }

   public AdModelException(String message, Exception cause) {
      super(checkParameter(message, "msg"), (Throwable)cause);
   }

   private static String checkParameter(String value, String name) {
      Intrinsics.checkNotNullParameter(value, name);
      return value;
   }
}
