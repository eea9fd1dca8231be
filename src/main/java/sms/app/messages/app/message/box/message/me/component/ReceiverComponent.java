/*
 * Declares what the app component supplies to broadcast receivers: an inject method per receiver
 * type and a getter for the scheduled-send service. The instance is whatever object casts to this
 * type, so each receiver base needs only this interface, not the concrete component.
 */
package sms.app.messages.app.message.box.message.me.component;

import sms.app.messages.app.message.box.message.data_module.receiver.ActionCallReceiver;
import sms.app.messages.app.message.box.message.data_module.receiver.CopyOtpReceiver;
import sms.app.messages.app.message.box.message.data_module.receiver.MarkReadReceiver;
import sms.app.messages.app.message.box.message.data_module.receiver.RemoteMessagingReceiver;
import sms.app.messages.app.message.box.message.data_module.receiver.MmsSendReceiver;
import sms.app.messages.app.message.box.message.data_module.receiver.NotifyFailedReceiver;
import sms.app.messages.app.message.box.message.sending.MessageSendingService;

/**
 * Injection methods of the app component for the receivers whose bases cast to this type
 * (MmsSend, NotifyFailed, ScheduledSend).
 */
public interface ReceiverComponent {
    void injectNotifyFailedReceiver(NotifyFailedReceiver receiver);

    void injectMmsSendReceiver(MmsSendReceiver receiver);

    /**
     * The only member that returns a value instead of taking a receiver. No scheduled-send inject
     * method is declared, so that path gets its MessageSendingService from here.
     */
    MessageSendingService getSendScheduledMessage();
    void injectRemoteMessagingReceiver(RemoteMessagingReceiver receiver);
    void injectMarkReadReceiver(MarkReadReceiver receiver);
    void injectActionCallReceiver(ActionCallReceiver receiver);
    void injectCopyOtpReceiver(CopyOtpReceiver receiver);
}
