package sms.app.messages.app.message.box.message.me.purchase;

/**
 * Declares no members; click code casts an instance to PayWallBillingListener before use.
 */
public interface SliderItem {
}
