/*
 * An empty parameter type. The builder creates one only after pending purchases are enabled.
 */
package sms.app.messages.app.message.box.message.billing;

public final class PendingPurchasesParams {}
