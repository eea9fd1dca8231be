/*
 * Declares billing callbacks that PaywallConfig keeps in two static slots; outcomes arrive as Play
 * Billing Purchase or BillingResult objects, errors and cancellations as strings, and product
 * details as an untyped List.
 */
package sms.app.messages.app.message.box.message.me.paywall;

import com.android.billingclient.api.Purchase;

import java.util.List;

import com.android.billingclient.api.BillingResult;

public interface PurchaseListener {
    void onPurchased(Purchase purchase);

    void onPurchaseError(String error);

    void onPurchaseCancelled(String planId);

    void onPlanSelected(BillingResult result);

    void onPurchaseResult(BillingResult result);

    void onProductDetailsLoaded(String planKey, List productDetails);
}
