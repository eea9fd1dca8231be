/*
 * Callback receiving a Play Billing BillingResult together with an untyped list of purchase
 * history entries.
 */
package sms.app.messages.app.message.box.message.billing;

import com.android.billingclient.api.BillingResult;
import java.util.List;

public interface PurchaseHistoryListener {
    void onPurchaseHistoryResponse(BillingResult billingResult, List list);
}
