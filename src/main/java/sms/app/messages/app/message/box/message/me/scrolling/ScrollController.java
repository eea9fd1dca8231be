package sms.app.messages.app.message.box.message.me.scrolling;

/**
 * A view that can be scrolled to a position, as MultiLambda case 13 scrolls its target to
 * position 2 without animation. No caller builds that case yet, so nothing implements this.
 */
public interface ScrollController {
    void scrollTo(int position, int offset, boolean smooth);
}
