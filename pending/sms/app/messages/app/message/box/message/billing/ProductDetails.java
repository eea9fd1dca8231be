/*
 * Immutable holder for a product id and product type. Both values are read once at construction
 * through the static accessors of ProductDetailsBuilder, and this constructor does not validate
 * either of them.
 */
package sms.app.messages.app.message.box.message.billing;

/**
 * Детали продукта.
 */
public final class ProductDetails {
    private final String productId;
    private final String productType;

    /**
     * Конструктор детали продукта.
     */
    public ProductDetails(ProductDetailsBuilder params) {
        this.productId = ProductDetailsBuilder.productIdOf(params);
        this.productType = ProductDetailsBuilder.productTypeOf(params);
    }
    public final String getProductId() {
        return this.productId;
    }

    /**
     * Тип продукта.
     */
    public final String getProductType() {
        return this.productType;
    }
}
