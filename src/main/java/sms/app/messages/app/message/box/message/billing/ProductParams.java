/*
 * Immutable wrapper for a product type. ProductParamsBuilder.build checks for null before calling
 * here, but this public constructor does not.
 */
package sms.app.messages.app.message.box.message.billing;

public final class ProductParams {
    private final String productType;

    public ProductParams(ProductParamsBuilder builder) {
        this.productType = ProductParamsBuilder.productTypeOf(builder);
    }

    public final String getProductType() {
        return this.productType;
    }
}
