/*
 * Listens for the Play Billing connection state. On disconnect it only clears BillingManager's
 * process-running state. When setup finishes, the result is always logged. Only response codes 0
 * or 3 lead further: a coroutine on IoDispatcher.withValue restores in-app purchases, and then the
 * follow-up SetupResultAction refreshes subscriptions and records the outcome.
 */
package sms.app.messages.app.message.box.message.me.subscription;

import android.content.Context;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import sms.app.messages.app.message.box.message.me.dispatcher.IoDispatcher;
import sms.app.messages.app.message.box.message.me.coroutines.CoroutineDispatchers;
import kotlin.Unit;
import sms.app.messages.app.message.box.message.me.coroutine.ExitAppAction;

public final class SetupListener implements BillingClientStateListener {
   public final Context context;

   public SetupListener(Context context) {
      this.context = context;
   }

   @Override
   public final void onBillingServiceDisconnected() {
      // Clears the running state so a later connection attempt is not treated as still in
      // progress.
      BillingManager.resetProcessRunning();
   }

   @Override
   public final void onBillingSetupFinished(BillingResult billingResult) {
      Intrinsics.checkNotNullParameter(billingResult, "billingResult");
      BillingManager manager = BillingManager.INSTANCE;
      BillingManager.logBillingResult(billingResult, "onBillingSetupFinished: ");
      // Codes 0 and 3 are RESULT OK and BILLING_UNAVAILABLE in describeBillingResult's mapping;
      // any other code ends after the log line.
      if (billingResult.getResponseCode() == 0 || billingResult.getResponseCode() == 3) {
         Context context = this.context;
         // The (Context, BillingResult) argument order selects SetupResultAction's variant 1, the
         // refresh-then-record path.
         SetupResultAction action = new SetupResultAction(context, billingResult);
         Intrinsics.checkNotNullParameter(context, "context");
         int dispatchersInit = CoroutineDispatchers.classInit;
         // restoreInAppPurchases runs inside the launched coroutine on IoDispatcher.withValue, so
         // this callback returns without waiting for the restore.
         CoroutineLauncher.launch(IoDispatcher.withValue, new InvokeBlockCoroutine(() -> {
            BillingManager.restoreInAppPurchases(context, new ExitAppAction(action, 2));
            return Unit.INSTANCE;
         }, (Continuation)null));
      }

   }
}
