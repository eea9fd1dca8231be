package sms.app.messages.app.message.box.message.me.helper;

import android.content.Context;

import sms.app.messages.app.message.box.message.adlist.callback.DateFormatter;
import sms.app.messages.app.message.box.message.base_module.model.Message;

/**
 * The text of the message details dialog: the kind of message, who sent it or whom it went to,
 * when it was sent and received, and its error code when it failed.
 */
public final class MessageDetailsFormatter {
    private final Context context;
    private final DateFormatter dateFormatter;

    public MessageDetailsFormatter(Context context, DateFormatter dateFormatter) {
        this.context = context;
        this.dateFormatter = dateFormatter;
    }

    public String format(Message message) {
        StringBuilder details = new StringBuilder();
        details.append("Type: ").append(message.isSms() ? "SMS" : "MMS");
        details.append('\n').append(message.isMe() ? "To: " : "From: ").append(message.getAddress());
        if (message.getDateSent() > 0) {
            details.append("\nSent: ").append(dateFormatter.getDetailedTimestamp(message.getDateSent()));
        }
        if (!message.isMe()) {
            details.append("\nReceived: ").append(dateFormatter.getDetailedTimestamp(message.getDate()));
        }
        if (message.isFailedMessage() && message.getErrorCode() != 0) {
            details.append("\nError code: ").append(message.getErrorCode());
        }
        return details.toString();
    }
}
