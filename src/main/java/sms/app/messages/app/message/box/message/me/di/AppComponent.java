package sms.app.messages.app.message.box.message.me.di;

/**
 * Injection methods of the app component for the DeleteMessages, QuickReplyCall, MmsReceived and
 * MmsUpdated receivers. They are added as those receivers come in.
 */
public interface AppComponent {
}
