/*
 * Immutable holder for the product type taken from a SubscriptionParamsBuilder. This constructor
 * performs no null check of its own.
 */
package sms.app.messages.app.message.box.message.billing;

public final class SubscriptionParams {
    private final String productType;

    public SubscriptionParams(SubscriptionParamsBuilder builder) {
        this.productType = SubscriptionParamsBuilder.productTypeOf(builder);
    }

    public final String getProductType() {
        return this.productType;
    }
}
