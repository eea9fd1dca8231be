/*
 * Click listener for the SIM selector on the quick-reply screen. Each click forwards to
 * MessagesReplyActivity.cycleSimSlot with the same slot holder, SIM list, activity and binding.
 * Because the same IntRef object is passed every time, any change cycleSimSlot makes to it carries
 * over to the next click.
 */
package sms.app.messages.app.message.box.message.me.reply;

import android.view.View;

import java.util.List;

import sms.app.messages.app.message.box.message.me.binding.ActivityMessagesBinding;
import sms.app.messages.app.message.box.message.me.presenter.messagereply.MessagesReplyActivity;
import kotlin.jvm.internal.Ref.IntRef;

public final class SimSwitchListener implements View.OnClickListener {
    /**
     * A mutable int holder shared by reference, so its element can change between clicks.
     */
    public final IntRef slot;
    public final List simList;
    public final MessagesReplyActivity activity;
    public final ActivityMessagesBinding binding;

    public SimSwitchListener(IntRef mutableIntRef, List list, MessagesReplyActivity messagesReplyActivity, ActivityMessagesBinding activityMessagesBinding) {
        this.slot = mutableIntRef;
        this.simList = list;
        this.activity = messagesReplyActivity;
        this.binding = activityMessagesBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MessagesReplyActivity.cycleSimSlot(this.slot, this.simList, this.activity, this.binding);
    }
}
