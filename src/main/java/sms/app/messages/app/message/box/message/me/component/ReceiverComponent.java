package sms.app.messages.app.message.box.message.me.component;

/**
 * Injection methods of the app component for the receivers whose bases cast to this type
 * (ActionCall, CopyOtp, MarkRead, MmsSend, NotifyFailed, RemoteMessaging, ScheduledSend). They
 * are added as those receivers come in.
 */
public interface ReceiverComponent {
}
