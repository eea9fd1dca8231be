/*
 * Pairs a billing result with a purchases list in two final fields set once by the constructor.
 * ServiceTask's default branch reads both through the getters.
 */
package sms.app.messages.app.message.box.message.billing;

import java.util.ArrayList;
import java.util.List;

public final class PurchasesResult {
    private final BillingResult billingResult;
    private final List purchases;

    public PurchasesResult(BillingResult billingResult, ArrayList purchases) {
        // The list reference is stored as given, so it may be null.
        this.purchases = purchases;
        this.billingResult = billingResult;
    }

    public final BillingResult getBillingResult() {
        return this.billingResult;
    }

    public final List getPurchases() {
        return this.purchases;
    }
}
