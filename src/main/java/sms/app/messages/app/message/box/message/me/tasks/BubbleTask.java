package sms.app.messages.app.message.box.message.me.tasks;

import sms.app.messages.app.message.box.message.me.binding.BubbleViews;
import sms.app.messages.app.message.box.message.me.presenter.bubble.MessagesBubbleActivity;

/**
 * Deferred step of the bubble screen. Kind 9 (after the emoji panel is toggled, once the layout
 * has settled) brings the last message back into view.
 */
public final class BubbleTask implements Runnable {
    private final int kind;
    private final MessagesBubbleActivity activity;
    private final BubbleViews views;

    public BubbleTask(int kind, MessagesBubbleActivity activity, BubbleViews views) {
        this.kind = kind;
        this.activity = activity;
        this.views = views;
    }

    @Override
    public void run() {
        MessagesBubbleActivity.runDeferred(activity);
    }
}
