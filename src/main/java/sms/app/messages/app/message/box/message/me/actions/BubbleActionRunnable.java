/*
 * Maps an integer action code onto one step of MessagesBubbleActivity so that step can be handed
 * over as a Runnable; the code and the activity are fixed at construction and run() switches on
 * the code.
 */
package sms.app.messages.app.message.box.message.me.actions;

import android.content.Intent;
import android.view.View;

import sms.app.messages.app.message.box.message.me.presenter.bubble.MessagesBubbleActivity;
import sms.app.messages.app.message.box.message.me.presenter.permissionguide.GuideActivity;
import sms.app.messages.app.message.box.message.me.compose.IntentConfigurer;

public final class BubbleActionRunnable implements Runnable {
    /**
     * Selects the branch in run(): 0, 1 and 2 each have their own step, and every other value
     * falls to the default branch.
     */
    public final int action;
    public final MessagesBubbleActivity activity;

    public BubbleActionRunnable(MessagesBubbleActivity msgBubbleActivity, int i) {
        this.action = i;
        this.activity = msgBubbleActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        MessagesBubbleActivity activity = this.activity;
        switch (i) {
            case 0:
                // Hide the scroll-down button
                View view = activity.getBinding().ivScrollDown;
                // 8 is View.GONE, so setVisibility is skipped when the button is already gone.
                if (view.getVisibility() != 8) {
                    view.setVisibility(8);
                    return;
                }
                return;
            case 1:
                // Open the permission guide
                IntentConfigurer config = IntentConfigurer.SCHEDULE_GUIDE;
                Intent intent = new Intent(activity, GuideActivity.class);
                // The configurer is applied to the intent before startActivity, so whatever it
                // sets is part of the launched intent.
                config.invoke(intent);
                activity.startActivity(intent, null);
                return;
            case 2:
                MessagesBubbleActivity.runDeferred(activity);
                return;
            default:
                // Any code other than 0, 1 or 2, such as 3 or -5, clears the selected id by
                // writing -1.
                MessagesBubbleActivity.setSelectedId(activity, -1L);
                return;
        }
    }
}
