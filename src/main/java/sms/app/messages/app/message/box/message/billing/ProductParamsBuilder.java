/*
 * Mutable builder: call setProductType, then build. build refuses to run while the type is still
 * null. The static productTypeOf gives ProductParams access to the private field.
 */
package sms.app.messages.app.message.box.message.billing;

public final class ProductParamsBuilder {
    private String productType;

    public static String productTypeOf(ProductParamsBuilder builder) {
        return builder.productType;
    }

    /**
     * Строит параметры; тип продукта должен быть задан.
     */
    public final ProductParams build() {
        // Only null is rejected; an empty string passes.
        if (productType == null) {
            throw new IllegalArgumentException("Product type must be set");
        }
        return new ProductParams(this);
    }

    /**
     * Задаёт тип продукта.
     */
    public final void setProductType(String productType) {
        this.productType = productType;
    }
}
