/*
 * Listens for a billing connection's setup result and reports it as a Boolean through the
 * constructor's callback. The connection it was given is ended after every report, whether setup
 * succeeds, fails or the service disconnects.
 */
package sms.app.messages.app.message.box.message.me.appsupport;

import kotlin.jvm.functions.Function1;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingClientStateListener;

public final class PurchaseCallback implements BillingClientStateListener {
    public final BillingClient $connection;
    public final String $productId;
    public final String $reason;
    public final Function1 $onResult;

    public PurchaseCallback(Function1 callback, BillingClient billingClient, String productId, String reason) {
        this.$onResult = callback;
        this.$connection = billingClient;
        this.$productId = productId;
        this.$reason = reason;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        Boolean ready;
        // A response code of 0 is BillingResponseCode.OK; any other code first logs an "error"
        // analytics event with the product id and reason, then reports false.
        if (billingResult.getResponseCode() == 0) {
            ready = Boolean.TRUE;
        } else {
            AppUtilsKt.trackEventParam(this.$productId, "error", this.$reason);
            ready = Boolean.FALSE;
        }
        this.$onResult.invoke(ready);
        // The connection is ended only after the callback returns, so the callback must not expect
        // this client to stay connected afterwards.
        this.$connection.endConnection();
    }

    @Override
    public final void onBillingServiceDisconnected() {
        // A disconnect reports false just as a failed setup does, but without the tracking event.
        this.$onResult.invoke(Boolean.FALSE);
        this.$connection.endConnection();
    }
}
