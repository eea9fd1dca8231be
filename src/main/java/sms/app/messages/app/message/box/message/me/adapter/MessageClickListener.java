/*
 * Click listener that captures a message, a view, a text view, a second message and a holder when
 * it is built, and forwards every click to MessageListAdapter.handleMessageClick with those
 * captured values.
 */
package sms.app.messages.app.message.box.message.me.adapter;

import android.view.View;
import android.widget.TextView;

import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class MessageClickListener implements View.OnClickListener {
    public final MessageListAdapter adapter;
    public final Message message;
    public final TextView textView;
    public final Message otherMessage;
    public final BaseViewHolder holder;
    public final View view;

    /**
     * The messagesTextView argument is kept only as a plain TextView, and message2 is stored as
     * otherMessage.
     */
    public MessageClickListener(MessageListAdapter messageListAdapter, Message message, View view, MessagesTextView messagesTextView, Message message2, BaseViewHolder baseViewHolder) {
        this.adapter = messageListAdapter;
        this.message = message;
        this.view = view;
        this.textView = messagesTextView;
        this.otherMessage = message2;
        this.holder = baseViewHolder;
    }

    @Override
    public final void onClick(View view) {
        MessageListAdapter.handleMessageClick(this.adapter, this.message, this.view, this.textView, this.otherMessage, this.holder);
    }
}
