package sms.app.messages.app.message.box.message.me.appsupport;

import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.me.conversationcategory.BillingReadyCallback;
import sms.app.messages.app.message.box.message.billing.BsUTWEAMAI;
import sms.app.messages.app.message.box.message.billing.OooOO0O;
import sms.app.messages.app.message.box.message.billing.R7N8DF4OVS;
import sms.app.messages.app.message.box.message.billing.SJowARcXwM;

public final class PurchaseCallback implements SJowARcXwM {
    public final BsUTWEAMAI $connection;
    public final String $productId;
    public final String $reason;
    public final Function1 $onResult;

    public PurchaseCallback(BillingReadyCallback callback, R7N8DF4OVS billingClient, String productId, String reason) {
        this.$onResult = callback;
        this.$connection = billingClient;
        this.$productId = productId;
        this.$reason = reason;
    }

    @Override
    public final void HISPj7KHQ7(OooOO0O billingResult) {
        Boolean ready;
        // Only code 0 counts as ready; any other code is tracked with the product id and reason
        // before false is reported.
        if (billingResult.getResponseCode() == 0) {
            ready = Boolean.TRUE;
        } else {
            AppUtilsKt.trackEventParam(this.$productId, "error", this.$reason);
            ready = Boolean.FALSE;
        }
        this.$onResult.invoke(ready);
        // Runs after the result is delivered, in both paths.
        this.$connection.eyd3OXAZgV();
    }

    @Override
    public final void Wja3o2vx62() {
        // This path always reports false and tracks no event.
        this.$onResult.invoke(Boolean.FALSE);
        this.$connection.eyd3OXAZgV();
    }
}
