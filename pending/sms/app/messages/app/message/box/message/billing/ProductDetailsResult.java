/*
 * Value object pairing a required BillingResult with a product details list that may be null. It
 * gives value-based equals, hashCode and a readable toString. The list reference is stored as
 * given, without copying, so later changes to that list show through this object.
 */
package sms.app.messages.app.message.box.message.billing;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;


public final class ProductDetailsResult {
    private final BillingResult billingResult;
    private final List productDetailsList;

    public ProductDetailsResult(BillingResult billingResult, ArrayList productDetailsList) {
        // Fails fast on a null billingResult with a message naming the parameter, so hashCode can
        // call billingResult.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        this.billingResult = billingResult;
        this.productDetailsList = productDetailsList;
    }

    public final BillingResult getBillingResult() {
        return billingResult;
    }

    public final List getProductDetailsList() {
        return productDetailsList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductDetailsResult)) {
            return false;
        }
        ProductDetailsResult other = (ProductDetailsResult) obj;
        // Intrinsics.areEqual is a null-tolerant equals: two nulls match, and a null never matches
        // a non-null.
        if (!Intrinsics.areEqual(billingResult, other.billingResult)) {
            return false;
        }
        if (!Intrinsics.areEqual(productDetailsList, other.productDetailsList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        // Hash is billing hash times 31 plus the list hash, with a null list counting as 0. For
        // example, a billing hash of 2 and a null list give 62.
        int hashCode = billingResult.hashCode() * 31;
        List list = productDetailsList;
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
        List list = this.productDetailsList;
        // A null list prints as "null".
        return "ProductDetailsResult(billingResult=" + billingResult + ", productDetailsList=" + list + ")";
    }
}
