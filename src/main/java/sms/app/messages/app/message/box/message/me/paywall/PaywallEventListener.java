/*
 * Marker interface with no methods; PaywallConfig only checks whether one has been set.
 */
package sms.app.messages.app.message.box.message.me.paywall;

public interface PaywallEventListener {
}
