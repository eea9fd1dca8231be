/*
 * Coroutine body that records a billing flag and reports a cancelled purchase. It writes true
 * under BillingPrefs.getFlagKey() into the preferences file named by BillingPrefs.getPrefsName().
 * It then passes the captured message to the PaywallConfig purchase listener's
 * onPurchaseCancelled. Each step is skipped on its own: a null activity skips the write, and a
 * null listener skips the notification.
 */
package sms.app.messages.app.message.box.message.me.subscription;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.paywall.BillingPrefs;
import sms.app.messages.app.message.box.message.me.paywall.PaywallConfig;
import sms.app.messages.app.message.box.message.me.paywall.PurchaseListener;
import kotlinx.coroutines.CoroutineScope;

public final class SaveBillingFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Activity $activity;
   public final String $message;

   public SaveBillingFlagCoroutine(Activity activity, String message, Continuation completion) {
      super(2, completion);
      this.$activity = activity;
      this.$message = message;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // A new instance carries over the activity and message; the value argument is unused.
      return new SaveBillingFlagCoroutine(this.$activity, this.$message, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SaveBillingFlagCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultUtils.throwOnFailure(result);
      int prefsInit = BillingPrefs.INITIAL_VALUE;
      // The key is read before the null check, so it is fetched even when no write happens.
      String flagKey = BillingPrefs.getFlagKey();
      Activity activity = this.$activity;
      if (activity != null) {
         int prefsInitAgain = BillingPrefs.INITIAL_VALUE;
         // Mode 0 is Context.MODE_PRIVATE. apply() queues the write asynchronously, so the flag
         // may not be on disk yet when the listener runs.
         activity.getSharedPreferences(BillingPrefs.getPrefsName(), 0).edit().putBoolean(flagKey, true).apply();
      }

      PurchaseListener listener = PaywallConfig.getPurchaseListener();
      if (listener != null) {
         // The message is forwarded unchanged and may be null.
         listener.onPurchaseCancelled(this.$message);
      }

      return Unit.INSTANCE;
   }
}
