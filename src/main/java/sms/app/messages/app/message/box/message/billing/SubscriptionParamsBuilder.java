/*
 * Builder with a single setter that fixes the product type to "subs". build throws
 * IllegalArgumentException unless setSubscriptionsOnly was called first.
 */
package sms.app.messages.app.message.box.message.billing;

public final class SubscriptionParamsBuilder {
    private String productType;

    public static String productTypeOf(SubscriptionParamsBuilder builder) {
        return builder.productType;
    }

    /**
     * Строит подписку для продукта.
     */
    public final SubscriptionParams build() {
        if (productType == null) {
            throw new IllegalArgumentException("Product type must be set");
        }
        return new SubscriptionParams(this);
    }

    public final void setSubscriptionsOnly() {
        // Repeated calls are harmless, since they assign the same constant.
        productType = "subs";
    }
}
