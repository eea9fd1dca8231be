/*
 * Immutable result of a purchase history query. It pairs a mandatory BillingResult with a list of
 * history records that may be null and is kept by reference. Equality, hashing and toString are
 * all derived from these two fields, so two results with equal fields compare equal.
 */
package sms.app.messages.app.message.box.message.billing;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;


public final class PurchaseHistoryResult {
    private final BillingResult billingResult;
    private final List purchaseHistoryRecordList;

    public PurchaseHistoryResult(BillingResult billingResult, List purchaseHistoryRecordList) {
        // The null check runs before assignment, so a constructed instance always has a
        // billingResult, which hashCode depends on.
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        this.billingResult = billingResult;
        this.purchaseHistoryRecordList = purchaseHistoryRecordList;
    }

    public final BillingResult getBillingResult() {
        return this.billingResult;
    }

    public final List getPurchaseHistoryRecordList() {
        return this.purchaseHistoryRecordList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurchaseHistoryResult)) {
            return false;
        }
        PurchaseHistoryResult other = (PurchaseHistoryResult) obj;
        if (!Intrinsics.areEqual(billingResult, other.billingResult)) {
            return false;
        }
        // Comparing the lists delegates to List.equals, so element order and element equality both
        // matter, and two null lists count as equal.
        if (!Intrinsics.areEqual(purchaseHistoryRecordList, other.purchaseHistoryRecordList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        // Same 31-based combination as the product details result. A billing hash of 3 with a list
        // hash of 5 gives 3 * 31 + 5 = 98, and a null list adds 0.
        int hashCode = this.billingResult.hashCode() * 31;
        List list = this.purchaseHistoryRecordList;
        if (list == null) {
            i = 0;
        } else {
            i = list.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        BillingResult billingResult = this.billingResult;
        List list = this.purchaseHistoryRecordList;
        return "PurchaseHistoryResult(billingResult=" + billingResult + ", purchaseHistoryRecordList=" + list + ")";
    }
}
