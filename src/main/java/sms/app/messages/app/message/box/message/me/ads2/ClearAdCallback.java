/*
 * Zero-argument Kotlin function that, when invoked, sets the static BannerAdLoader.bannerAdView to
 * null if clearOnSuccess is true, and always returns Unit.INSTANCE.
 */
package sms.app.messages.app.message.box.message.me.ads2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ClearAdCallback extends Lambda implements Function0 {
   public final int variant;
   public final boolean clearOnSuccess;

   public ClearAdCallback(boolean clearOnSuccess, int variant) {
      super(0);
      this.variant = variant;
      this.clearOnSuccess = clearOnSuccess;
   }

   @Override
   public final Object invoke() {
      // Both branches do the same thing, so any variant value gives the same result.
      switch (this.variant) {
         case 0:
            if (this.clearOnSuccess) {
               BannerAdLoader.bannerAdView = null;
            }
            break;
         default:
            if (this.clearOnSuccess) {
               BannerAdLoader.bannerAdView = null;
            }
            break;
      }
      return Unit.INSTANCE;
   }
}
