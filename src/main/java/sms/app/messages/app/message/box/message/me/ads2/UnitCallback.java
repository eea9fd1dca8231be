/*
 * Shared no-argument Kotlin function object; BannerAdListener2 passes INSTANCE to
 * ResultUtils.trackAdView as its Function0 argument.
 */
package sms.app.messages.app.message.box.message.me.ads2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Callback that does nothing.
public final class UnitCallback extends Lambda implements Function0 {
   public static final UnitCallback INSTANCE = new UnitCallback();

   public UnitCallback() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
