/*
 * Declares an empty interface with no methods for types to implement.
 */
package sms.app.messages.app.message.box.message.me.purchase;

public interface PurchaseMarker {
}
