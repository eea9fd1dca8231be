/*
 * Wraps the product details list taken from a ProductDetailsBundleBuilder, exposing the raw list
 * and a shortcut to the first entry's type.
 */
package sms.app.messages.app.message.box.message.billing;

import java.util.List;

public final class ProductDetailsBundle {
    private final List productDetailsList;

    public ProductDetailsBundle(ProductDetailsBundleBuilder detailsList) {
        this.productDetailsList = ProductDetailsBundleBuilder.productDetailsListOf(detailsList);
    }

    public final List getProductDetailsList() {
        return this.productDetailsList;
    }

    public final String getFirstProductType() {
        // Requires a non-empty list whose first element is a ProductDetails, otherwise get or the
        // cast throws.
        return ((ProductDetails) this.productDetailsList.get(0)).getProductType();
    }
}
