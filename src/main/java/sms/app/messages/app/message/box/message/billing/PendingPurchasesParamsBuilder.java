/*
 * Builds PendingPurchasesParams, but only after enablePendingPurchases has been called. Calling
 * build on a fresh builder throws IllegalArgumentException.
 */
package sms.app.messages.app.message.box.message.billing;

public final class PendingPurchasesParamsBuilder {
    /**
     * The flag starts false and nothing resets it, so once it is enabled every later build
     * succeeds.
     */
    private boolean pendingPurchasesEnabled;

    public final void enablePendingPurchases() {
        this.pendingPurchasesEnabled = true;
    }

    public final PendingPurchasesParams build() {
        if (!pendingPurchasesEnabled) {
            throw new IllegalArgumentException(
                "Pending purchases for one-time products must be supported."
            );
        }
        return new PendingPurchasesParams();
    }
}
