/*
 * Runnable holding one of two deferred actions on the conversation-info activity, picked by mode.
 * Mode 0, posted by MarkConversationCoroutine, starts HomeActivity, and any other mode registers a
 * callback for the activity's current thread id.
 */
package sms.app.messages.app.message.box.message.me.conversationinfo.actions;

import android.content.Intent;

import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import sms.app.messages.app.message.box.message.me.presenter.conversationinfo.activity.ConversationInfoActivity;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;

public final class NavigationRunnable implements Runnable {

    public final int mode;
    public final ConversationInfoActivity activity;

    public NavigationRunnable(ConversationInfoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {

        int mode = this.mode;
        ConversationInfoActivity activity = this.activity;

        switch (mode) {
            case 0:
                int i = ConversationInfoActivity.DEFAULT_ZERO;
                // Fails fast if activity is null, since the intent uses it as the launch context.
                NullChecks.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, HomeActivity.class);
                activity.startActivity(intent);
                return;
            default:
                NullChecks.checkNotNullParameter(activity, "this$0");
                // The callback is created with mode 6, and the thread id is read when the runnable
                // runs, not when it is constructed.
                ConversationInfoActivity.setConversationCallback(
                        activity,
                        ConversationInfoActivity.getThreadIdOf(activity),
                        new ConversationInfoCallback(activity, 6)
                );
                return;
        }
    }
}
