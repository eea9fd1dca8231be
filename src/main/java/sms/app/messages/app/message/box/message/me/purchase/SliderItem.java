package sms.app.messages.app.message.box.message.me.purchase;

/**
 * The paywall's slider owner; click code casts an instance to PayWallBillingListener before use.
 */
public interface SliderItem {
    /** True while the user holds a slide: the auto-scroll timer stops; false starts it again. */
    void setSliderRunning(boolean running);
}
