package sms.app.messages.app.message.box.message.me.runtime;

/**
 * A mutable box shared between a banner loader and its listeners: the placeholder view (a
 * ShimmerFrameLayout) shown while the ad loads, or null once it is gone.
 */
public final class AdHolder {
    public Object view;

    public Object shimmerLayout;
}
