/*
 * Packages one billing service operation as a Callable, chosen by an integer method code. The
 * constructor stores the service, an argument and a callback object, and their real types depend
 * on the code. call casts them to those types and dispatches. Codes 0 to 3 report through a
 * ResultCallback and return null. Code 4 returns the service's result directly. Any other code
 * queries purchases and hands the outcome to an AdImpressionLogger.
 */
package sms.app.messages.app.message.box.message.billing;

import android.os.RemoteException;


import java.util.List;
import java.util.concurrent.Callable;

import sms.app.messages.app.message.box.message.me.common.AdImpressionLogger;

public final class ServiceTask implements Callable {
  /**
   * Any value outside 0 to 4 falls through to the default purchases branch.
   */
  public final int method;
  public final BillingService service;
  public final Object argument;
  public final Object callback;

  public ServiceTask(BillingService service, Object argument, Object callback, int method) {
    this.method = method;
    this.service = service;
    this.argument = argument;
    this.callback = callback;
  }

  // Runs the service call selected by method with the stored argument and callback
  @Override
  public final Object call() throws RemoteException {
    // If the argument or callback does not match the type the chosen code expects, the cast in
    // that branch throws ClassCastException.
    switch (this.method) {
      case 0: {
        String apiVersion = (String) this.argument;
        // This static helper takes the service explicitly, and both parts of its result go
        // straight to the callback.
        ProductListResult result = BillingService.queryProductList(this.service, apiVersion);
        ResultCallback callback = (ResultCallback) this.callback;
        callback.onResult(result.getResult(), result.getList());
        return null;
      }
      case 1: {
        ProductDetailsBundle params = (ProductDetailsBundle) this.argument;
        ResultCallback callback = (ResultCallback) this.callback;
        this.service.queryProductDetails(params, callback);
        return null;
      }
      case 2: {
        AcknowledgeRequest request = (AcknowledgeRequest) this.argument;
        ResultCallback callback = (ResultCallback) this.callback;
        this.service.acknowledge(callback, request);
        return null;
      }
      case 3: {
        SubscriptionRequest request = (SubscriptionRequest) this.argument;
        ResultCallback callback = (ResultCallback) this.callback;
        this.service.processSubscription(request, callback);
        return null;
      }
      case 4: {
        String packageName = (String) this.argument;
        // In this branch the callback field carries a second string, the product type, not a
        // callback object.
        String productType = (String) this.callback;
        // This is the only branch that returns a non-null value from call.
        return this.service.fetchForProductType(packageName, productType);
      }
      default: {
        String param = (String) this.argument;
        PurchasesResult result = BillingService.queryPurchases(this.service, param);
        List purchases = result.getPurchases();
        AdImpressionLogger logger = (AdImpressionLogger) this.callback;
        // A null purchases list is not passed on; java.util.Collections.emptyList() is passed in its place.
        if (purchases != null) {
          logger.handleBillingResult(result.getBillingResult(), result.getPurchases());
        } else {
          logger.handleBillingResult(result.getBillingResult(), java.util.Collections.emptyList());
        }
        return null;
      }
    }
  }
}
