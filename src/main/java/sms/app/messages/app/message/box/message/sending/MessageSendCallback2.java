/*
 * Adapts a loaded Message into a send: it reports the thread id to the stored callback, then sends
 * the message as SMS through the MessageSender when the permission checker reports SMS permission.
 */
package sms.app.messages.app.message.box.message.sending;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.base_module.model.Message;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.paywall.AdCallback;
import sms.app.messages.app.message.box.message.me.permission.AndroidPermissionChecker;

public final class MessageSendCallback2 extends Lambda implements Function1 {
    /**
     * Selects a switch case in both methods, and the two cases run identical steps.
     */
    public final int classId;
    public final Function1 $callback;
    public final MessageSender $repository;
    public final String $address;
    public final int $subScriptionId;
    public final long $threadId;

    /**
     * Constructor order is callback, thread id, sender, subscription id, address, then classId.
     */
    public MessageSendCallback2(AdCallback adCallback, long j, MessageSender messageSender, int i, String str, int i2) {
        super(1);
        this.classId = i2;
        this.$callback = adCallback;
        this.$threadId = j;
        this.$repository = messageSender;
        this.$subScriptionId = i;
        this.$address = str;
    }

    public final void handleMessage(Message message) {
        switch (this.classId) {
            case 0:
                // A null message throws NullPointerException before the callback or the send
                // happens.
                Intrinsics.checkNotNullParameter(message, "it");
                // The thread id is reported before the permission check, so the callback runs even
                // when nothing is sent.
                this.$callback.invoke(Long.valueOf(this.$threadId));
                if (((AndroidPermissionChecker) MessageSender.getPermissionManager(this.$repository)).hasSendSmsPermission()) {
                    this.$repository.sendSms(message, this.$subScriptionId, this.$address);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(message, "it");
                this.$callback.invoke(Long.valueOf(this.$threadId));
                if (((AndroidPermissionChecker) MessageSender.getPermissionManager(this.$repository)).hasSendSmsPermission()) {
                    this.$repository.sendSms(message, this.$subScriptionId, this.$address);
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Casts the argument to Message, so any other type throws ClassCastException; every call
        // that returns gives Unit.
        switch (this.classId) {
            case 0:
                handleMessage((Message) obj);
                return Unit.INSTANCE;
            default:
                handleMessage((Message) obj);
                return Unit.INSTANCE;
        }
    }
}
