/*
 * Click listener that sends a tap to one of four static ComposeActivity helpers, picked by an
 * integer action fixed at construction; each helper gets the stored ComposeOption and activity.
 */
package sms.app.messages.app.message.box.message.me.compose;

import android.view.View;

import sms.app.messages.app.message.box.message.me.binding.ComposeOption;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;

public final class ComposeClickListener implements View.OnClickListener {
    /**
     * Picks the handler in onClick: 0, 1 and 2 each have their own case, and any other value, such
     * as 7, falls through to scrollToBottom.
     */
    public final int action;
    public final ComposeActivity activity;
    public final ComposeOption target;

    public ComposeClickListener(ComposeOption composeOption, ComposeActivity composeActivity, int i) {
        this.action = i;
        this.target = composeOption;
        this.activity = composeActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ComposeOption composeOption = this.target;
        ComposeActivity composeActivity = this.activity;
        switch (i) {
            case 0:
                ComposeActivity.toggleGroupSwitch(composeOption, composeActivity);
                return;
            case 1:
                ComposeActivity.toggleAttachmentMenu(composeOption, composeActivity);
                return;
            case 2:
                ComposeActivity.resetAttachButton(composeOption, composeActivity);
                return;
            default:
                ComposeActivity.scrollToBottom(composeOption, composeActivity);
                return;
        }
    }

    /**
     * The two-argument form always sets action 0, so a click toggles the group switch.
     */
    public ComposeClickListener(ComposeActivity composeActivity, ComposeOption composeOption) {
        this.action = 0;
        this.activity = composeActivity;
        this.target = composeOption;
    }
}
