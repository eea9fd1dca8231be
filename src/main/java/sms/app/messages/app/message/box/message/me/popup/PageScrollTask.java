package sms.app.messages.app.message.box.message.me.popup;

import sms.app.messages.app.message.box.message.me.presenter.messagereply.MessagesReplyActivity;

/**
 * Posted to a popup's content view once it is shown. Mode 6 gives the quick-reply menu its end
 * margin, in pixels, once the content is laid out.
 */
public final class PageScrollTask implements Runnable {
    private final int value;
    private final int mode;
    private final Object target;

    public PageScrollTask(int value, int mode, Object target) {
        this.value = value;
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        if (mode == 6) {
            MessagesReplyActivity.Companion.setPopupMarginEnd((MessagesReplyActivity) target, value);
        }
    }
}
