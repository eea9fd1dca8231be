/*
 * Two-argument callback run when an MMS image part in a message row is clicked, in one of two
 * modes set by actionType. Unless the list belongs to the reply screen, both modes select the
 * message and update its image highlight through the adapter's MmsPreviewAdapter. Both modes then
 * report the click through onMessageClick and rebind the whole list.
 */
package sms.app.messages.app.message.box.message.me.adapter;

import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.base_module.model.MmsPart;
import sms.app.messages.app.message.box.message.me.R;
import androidx.core.content.ContextCompat;
import sms.app.messages.app.message.box.message.me.common.customviews.BubbleImageView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.binding.BubbleBinding;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class ImagePartAction extends Lambda implements Function2 {
    /**
     * 0 expects (MmsPart, BubbleBinding); any other value expects (MmsPart, BubbleImageView) as
     * the two invoke arguments.
     */
    public final int actionType;
    public final MessageListAdapter owner;
    public final Message message;
    public final BaseViewHolder holder;

    public ImagePartAction(MessageListAdapter messageListAdapter, Message message, BaseViewHolder baseViewHolder, int i) {
        super(2);
        this.actionType = i;
        this.owner = messageListAdapter;
        this.message = message;
        this.holder = baseViewHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.actionType;
        BaseViewHolder baseViewHolder = this.holder;
        Message message = this.message;
        MessageListAdapter messageListAdapter = this.owner;
        switch (i) {
            case 0:
                MmsPart mmsPart = (MmsPart) obj;
                BubbleBinding bubbleBinding = (BubbleBinding) obj2;
                Intrinsics.checkNotNullParameter(mmsPart, "imgPartsData");
                Intrinsics.checkNotNullParameter(bubbleBinding, "binding");
                // On the reply screen no selection is made, but the click is still reported below.
                if (!MessageListAdapter.isFromReplyActivity(messageListAdapter)) {
                    MessageListAdapter.selectMessageAndNotify(messageListAdapter, message, baseViewHolder);
                    MmsPreviewAdapter imagesPartAdapter = MessageListAdapter.getImagesPartAdapter(messageListAdapter);
                    if (imagesPartAdapter != null) {
                        imagesPartAdapter.updateSelectionColors(bubbleBinding, mmsPart.getMessageId());
                    } else {
                        // Reached if imagesPartAdapter was never set; the throw ends the callback
                        // before onMessageClick runs.
                        Intrinsics.throwUninitializedPropertyAccessException("imagesPartAdapter");
                        throw null;
                    }
                }
                // The message and its content ID go to the click callback. notifyDataChanged then
                // rebinds every row, so selection state is redrawn everywhere.
                MessageListAdapter.getOnMessageClick(messageListAdapter).invoke(message, Long.valueOf(message.getContentId()));
                messageListAdapter.notifyDataChanged();
                return Unit.INSTANCE;
            default:
                MmsPart mmsPart2 = (MmsPart) obj;
                ImageView bubbleImageView = (BubbleImageView) obj2;
                Intrinsics.checkNotNullParameter(mmsPart2, "imgPartsData");
                Intrinsics.checkNotNullParameter(bubbleImageView, "ivThumbnail");
                if (!MessageListAdapter.isFromReplyActivity(messageListAdapter)) {
                    MessageListAdapter.selectMessageAndNotify(messageListAdapter, message, baseViewHolder);
                    MmsPreviewAdapter imagesPartAdapter2 = MessageListAdapter.getImagesPartAdapter(messageListAdapter);
                    if (imagesPartAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imagesPartAdapter");
                        throw null;
                    }
                    // Selection is tracked per message ID. A selected message's thumbnail gets the
                    // mms_body_selected tint; otherwise the filter is cleared so a reused view
                    // loses an old tint.
                    if (imagesPartAdapter2.isMessageSelected(mmsPart2.getMessageId())) {
                        bubbleImageView.setColorFilter(ContextCompat.getColor(MessageListAdapter.getActivity(messageListAdapter), R.color.mms_body_selected));
                    } else {
                        bubbleImageView.setColorFilter(null);
                    }
                }
                MessageListAdapter.getOnMessageClick(messageListAdapter).invoke(message, Long.valueOf(message.getContentId()));
                messageListAdapter.notifyDataChanged();
                return Unit.INSTANCE;
        }
    }
}
