/*
 * Routes a view click to one of three adapter handlers, chosen by actionType, and passes along the
 * stored item and payload. The constructor takes untyped objects. Each caller must pair the action
 * type with a matching adapter, item and payload, or the casts in onClick throw
 * ClassCastException.
 */
package sms.app.messages.app.message.box.message.me.adapter;

import android.view.View;

import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.base_module.model.MmsPart;
import sms.app.messages.app.message.box.message.base_module.model.Recipient;
import sms.app.messages.app.message.box.message.me.binding.MessageTransBinding;
import sms.app.messages.app.message.box.message.me.binding.BubbleBinding;
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter;

public final class DispatchClickListener implements View.OnClickListener {

    public final int actionType;
    public final BaseAdapter adapter;
    public final Object item;
    public final Object payload;

    public DispatchClickListener(BaseAdapter baseAdapter, Object obj, Object obj2, int i) {
        this.actionType = i;
        this.adapter = baseAdapter;
        this.item = obj;
        this.payload = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionType;
        Object obj = this.payload;
        Object obj2 = this.item;
        BaseAdapter baseAdapter = this.adapter;
        // actionType selects which adapter's click handler runs
        switch (i) {
            case 0:
                // Type 0 expects a Recipient as the item and a String as the payload.
                ContactChipAdapter.showChipMenu((ContactChipAdapter) baseAdapter, (Recipient) obj2, (String) obj);
                return;
            case 1:
                MmsPreviewAdapter.onImageClick((MmsPreviewAdapter) baseAdapter, (MmsPart) obj2, (BubbleBinding) obj);
                return;
            default:
                // Any type other than 0 or 1 lands here and expects a Message and a
                // MessageTransBinding.
                MessageListAdapter.toggleExpandedText((MessageListAdapter) baseAdapter, (Message) obj2, (MessageTransBinding) obj);
                return;
        }
    }
}
