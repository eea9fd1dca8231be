/*
 * Packs two callbacks for the bubble conversation screen into one two-argument function object,
 * chosen by the kind given at construction. Kind 0 takes an (attachment, position) pair: it
 * removes that row from the attachment adapter, hides the attachment strip once the activity's
 * attachment list is empty, and notifies the activity. Any other kind takes a (message, id) pair:
 * a failed message may be resent on the background scope, then the toolbar's delete, copy and menu
 * items are shown or hidden to match the activity's selection mode. All the state it reads and
 * writes lives on the captured activity.
 */
package sms.app.messages.app.message.box.message.me.actions;

import kotlin.jvm.internal.Intrinsics;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Attachment;
import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.adapter.AttachmentAdapter;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.dialog.DialogActions;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.messageactions.MessageResender;
import sms.app.messages.app.message.box.message.me.messageactions.ResendMessageJob;
import sms.app.messages.app.message.box.message.me.presenter.bubble.MessagesBubbleActivity;

public final class BubbleMenuLambda extends Lambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 handles attachment removal, and any other value takes the
     * message click path.
     */
    public final int kind;
    public final MessagesBubbleActivity activity;

    public BubbleMenuLambda(MessagesBubbleActivity activity, int i) {
        // Arity 2 matches the two-argument invoke below.
        super(2);
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        MessagesBubbleActivity messagesBubbleActivity = this.activity;
        // 0: an attachment was removed; otherwise: a message was clicked
        switch (i) {
            case 0:
                Attachment attachment = (Attachment) obj;
                // The second argument is the attachment's adapter position, unboxed from a Number.
                int intValue = ((Number) obj2).intValue();
                // Fails if the attachment is null, even though only the position is used
                // afterwards.
                Intrinsics.checkNotNullParameter(attachment, "<anonymous parameter 0>");
                AttachmentAdapter attachmentAdapter = MessagesBubbleActivity.getAttachmentAdapter(messagesBubbleActivity);
                if (attachmentAdapter != null) {
                    // Skipped when the adapter has not been created; the visibility update and the
                    // notification below still run.
                    attachmentAdapter.deleteItem(intValue);
                }
                RecyclerView recyclerView = messagesBubbleActivity.getBinding().attachments;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.attachments");
                // The strip's visibility follows the activity's attachment list rather than the
                // adapter, so removing the last entry hides it.
                CoroutineLauncher.beVisibleIf(recyclerView, !MessagesBubbleActivity.getAttachmentsList(messagesBubbleActivity).isEmpty(), 8);
                messagesBubbleActivity.onAttachmentsChanged();
                return Unit.INSTANCE;
            default:
                Message message = (Message) obj;
                // The second argument is the message id, compared with the stored retry id.
                long longValue = ((Number) obj2).longValue();
                Intrinsics.checkNotNullParameter(message, "message");
                // A failed message is resent once per click on a new id, unless in selection mode
                if (message.isFailedMessage()) {
                    // The id is stored before the selection-mode check. Clicking failed message 42
                    // twice therefore resends it once. A click on 42 made during selection mode
                    // also records 42, so a later click on 42 outside selection mode does not
                    // resend until another id is clicked.
                    if (longValue != MessagesBubbleActivity.getRetryMessageId(messagesBubbleActivity)) {
                        MessagesBubbleActivity.setRetryMessageId(messagesBubbleActivity, longValue);
                        if (!MessagesBubbleActivity.isSelectionMode(messagesBubbleActivity)) {
                            MessageResender messageResender = messagesBubbleActivity.retrySending;
                            if (messageResender == null) {
                                // retrySending is a late-initialised property; reaching this point
                                // before it is set throws.
                                Intrinsics.throwUninitializedPropertyAccessException("retrySending");
                                throw null;
                            }
                            long contentId = message.getContentId();
                            int subId = message.getSubId();
                            DialogActions resendCallback = DialogActions.INSTANCE;
                            // The resend runs on the background scope with the message's content
                            // id and sub id, and DialogActions.INSTANCE is passed along.
                            CoroutineLauncher.launch(CoroutineScopes.getBackgroundScope(), null, new ResendMessageJob(messageResender, contentId, subId, resendCallback, null), 3);
                            Looper myLooper = Looper.myLooper();
                            // Looper.myLooper() is null on a thread without a looper, so this
                            // throws there; otherwise the new handler is bound to the calling
                            // thread's looper.
                            Intrinsics.checkNotNull(myLooper);
                            MessagesBubbleActivity.setRetryHandler(messagesBubbleActivity, new Handler(myLooper));
                            Handler handler = MessagesBubbleActivity.getRetryHandler(messagesBubbleActivity);
                            if (handler != null) {
                                // After 2000 ms a BubbleActionRunnable of kind 3 runs on that
                                // looper; each resend replaces the stored handler with a new one.
                                handler.postDelayed(new BubbleActionRunnable(messagesBubbleActivity, 3), 2000L);
                            }
                        }
                    }
                }
                // Runs after the retry check on each message click, whether or not the message
                // failed, so the toolbar is refreshed from the current selection mode.
                Toolbar toolbar = messagesBubbleActivity.getBinding().toolbar;
                boolean selectionMode = MessagesBubbleActivity.isSelectionMode(messagesBubbleActivity);
                // Each lookup is null-checked, so an item missing from the menu is skipped rather
                // than causing a crash.
                MenuItem findItem = toolbar.getMenu().findItem(R.id.delete);
                if (findItem != null) {
                    findItem.setVisible(selectionMode);
                }
                MenuItem findItem2 = toolbar.getMenu().findItem(R.id.copy);
                if (findItem2 != null) {
                    findItem2.setVisible(selectionMode);
                }
                MenuItem findItem3 = toolbar.getMenu().findItem(R.id.menuMenu);
                if (findItem3 != null) {
                    findItem3.setVisible(selectionMode);
                }
                // The activity is told the mode only after the three menu items have been updated.
                messagesBubbleActivity.onSelectionModeChanged(selectionMode);
                return Unit.INSTANCE;
        }
    }
}
