/*
 * Long-click listener that captures a message, a view and a holder, and passes them to
 * MessageListAdapter.onMessageLongClick.
 */
package sms.app.messages.app.message.box.message.me.adapter;

import android.view.View;

import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class MessageLongClickListener implements View.OnLongClickListener {
    public final MessageListAdapter adapter;
    public final BaseViewHolder holder;
    public final Message message;
    public final View view;

    public MessageLongClickListener(MessageListAdapter messageListAdapter, Message message, View view, BaseViewHolder baseViewHolder) {
        this.adapter = messageListAdapter;
        this.message = message;
        this.view = view;
        this.holder = baseViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        MessageListAdapter.onMessageLongClick(this.adapter, this.message, this.view, this.holder);
        return true;
    }
}
