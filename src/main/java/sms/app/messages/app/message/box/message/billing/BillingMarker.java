/*
 * Declares an empty interface with no methods in the billing package.
 */
package sms.app.messages.app.message.box.message.billing;

public interface BillingMarker {
}
