/*
 * Deletes the selected messages of one thread when the top-menu delete is chosen, for either the
 * bubble screen or the compose screen. invoke calls deleteSelected whatever the variant.
 * deleteSelected logs an event, copies the id lists, and hands them with the thread id and a
 * completion callback to the screen presenter's deleteMessages. The activity must be a
 * MessagesBubbleActivity for variant 0 and a ComposeActivity for any other value, because each
 * branch casts to that type.
 */
package sms.app.messages.app.message.box.message.me.actions;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity;
import sms.app.messages.app.message.box.message.me.text.StringUtils;
import sms.app.messages.app.message.box.message.me.dispatch.DispatchCallback;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.home.ComposeCallback;
import sms.app.messages.app.message.box.message.me.presenter.bubble.MessagesBubbleActivity;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;

public final class DeleteSelectedAction extends Lambda implements Function0 {
    // 0 deletes from the bubble screen, anything else from the compose screen.
    public final int variant;
    /**
     * Stored as the shared base type and cast to the concrete screen in deleteSelected, so an
     * activity that does not match the variant throws ClassCastException there.
     */
    public final MessageBaseActivity activity;
    public final ArrayList ids;
    /**
     * Only used to build event names; on the bubble path, for example, position 2 gives the event
     * name top_menu_delete_2.
     */
    public final int position;
    public final ArrayList selectedIds;

    public DeleteSelectedAction(int position, ArrayList ids, ArrayList selectedIds, MessageBaseActivity activity, int variant) {
        super(0);
        this.variant = variant;
        this.position = position;
        this.ids = ids;
        this.selectedIds = selectedIds;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                deleteSelected();
                return Unit.INSTANCE;
            default:
                deleteSelected();
                return Unit.INSTANCE;
        }
    }

    public final void deleteSelected() {
        ArrayList idsCopy;
        switch (variant) {
            case 0:
                // Selection mode is left before the delete is requested, through a static call
                // rather than a call on the activity instance.
                MessagesBubbleActivity.exitSelectionMode();
                AppUtilsKt.logEvent("top_menu_delete_" + this.position, "long_click", "msg_bubble", false);
                // The presenter gets new copies of the lists, so later changes to the caller's
                // lists do not change which ids it deletes.
                idsCopy = new ArrayList(this.ids);
                ArrayList bubbleSelectedIds = new ArrayList(this.selectedIds);
                MessagesBubbleActivity messagesBubbleActivity = (MessagesBubbleActivity) this.activity;
                messagesBubbleActivity.getPresenter().deleteMessages(idsCopy, MessagesBubbleActivity.getThreadId(messagesBubbleActivity), bubbleSelectedIds, new DispatchCallback(28, messagesBubbleActivity, idsCopy));
                return;
            default:
                AppUtilsKt.logEventDefaults("compose_top_menu_delete", "long_click", StringUtils.concatWithId("compose_", this.position), false, 24);
                idsCopy = new ArrayList(this.ids);
                ArrayList composeSelectedIds = new ArrayList(this.selectedIds);
                ComposeActivity composeActivity = (ComposeActivity) this.activity;
                int requestCode = ComposeActivity.requestCode;
                composeActivity.getPresenter().deleteMessages(idsCopy, ComposeActivity.getThreadId(composeActivity), composeSelectedIds, new ComposeCallback(3, composeActivity, this.ids));
                return;
        }
    }
}
