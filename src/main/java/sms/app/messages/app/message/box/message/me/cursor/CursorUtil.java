package sms.app.messages.app.message.box.message.me.cursor;

import sms.app.messages.app.message.box.message.me.paywall.PaywallEventListener;

/**
 * The event listener the paywall is built with (PaywallBuilder.setListener); PaywallEventListener
 * declares no methods, so being set is all it does.
 */
public final class CursorUtil implements PaywallEventListener {
}
