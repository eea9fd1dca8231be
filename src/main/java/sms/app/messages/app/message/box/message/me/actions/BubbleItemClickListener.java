/*
 * Click listener for a message bubble's actions. It passes the bound view holder and the activity
 * to a static handler on MessagesBubbleActivity, picked by an action code that is fixed when the
 * listener is built.
 */
package sms.app.messages.app.message.box.message.me.actions;

import android.view.View;

import sms.app.messages.app.message.box.message.me.binding.BubbleViews;
import sms.app.messages.app.message.box.message.me.presenter.bubble.MessagesBubbleActivity;

public final class BubbleItemClickListener implements View.OnClickListener {
    public final int action;
    public final MessagesBubbleActivity activity;
    public final BubbleViews holder;

    public BubbleItemClickListener(BubbleViews bubbleViews, MessagesBubbleActivity messagesBubbleActivity, int i) {
        this.action = i;
        this.holder = bubbleViews;
        this.activity = messagesBubbleActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        MessagesBubbleActivity messagesBubbleActivity = this.activity;
        BubbleViews bubbleViews = this.holder;
        // 0 copies and 1 deletes; every other code, for example 2, falls through to forward, so an
        // unexpected code forwards rather than failing.
        switch (i) {
            case 0:
                MessagesBubbleActivity.onCopyClick(bubbleViews, messagesBubbleActivity);
                return;
            case 1:
                MessagesBubbleActivity.onDeleteClick(bubbleViews, messagesBubbleActivity);
                return;
            default:
                MessagesBubbleActivity.onForwardClick(bubbleViews, messagesBubbleActivity);
                return;
        }
    }
}
