/*
 * A no-argument callback that logs a failed send attempt only if the receiver has not yet
 * processed its thread id. It maps the message type to a value prefix, launches
 * FailedSendLogAction on the background scope with the attempt number and source, and then adds
 * the id to the receiver's processed ids. Any exception is caught and printed, so the caller
 * always receives Unit.
 */
package sms.app.messages.app.message.box.message.me.receiver;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sms.app.messages.app.message.box.message.data_module.receiver.SmsSentReceiver;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.jvmsupport.AdHolder;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;

public final class SmsSentRetryCallable extends Lambda implements Function0 {
    public final SmsSentReceiver receiver;
    public final Context context;
    public final long threadId;
    public final String messageType;
    public final String source;
    public final int attempt;

    public SmsSentRetryCallable(SmsSentReceiver parent, long threadId, String messageType, int i, Context context, String str) {
        super(0);
        this.receiver = parent;
        this.threadId = threadId;
        this.messageType = messageType;
        this.attempt = i;
        this.context = context;
        this.source = str;
    }

    @Override
    public final Object invoke() {
        try {
            if (!SmsSentReceiver.getProcessedIds(this.receiver).contains(this.threadId)) {
                AdHolder adState = new AdHolder();
                adState.prefix = "c_";
                String str = this.messageType;

                // Unrecognised types fall through and keep the default "c_". A null type throws
                // NullPointerException here, which is caught, so neither the log nor the id
                // recording happens.
                switch (str) {
                    case "msg_bubble":
                        adState.prefix = "msg_b_";
                        break;
                    case "quick_reply":
                        adState.prefix = "qr_";
                        break;
                    case "noti_reply":
                        adState.prefix = "nr_";
                        break;
                    case "compose":
                        adState.prefix = "c_";
                        break;
                }
                String messageType = this.messageType;
                int i = this.attempt;
                Context context = this.context;
                String str2 = this.source;
                // The message type is passed as FailedSendLogAction's name prefix. Example: type
                // "noti_reply" and attempt 1 give the name "noti_reply_f_1", and a value that
                // starts with "nr_f_1_".
                CoroutineLauncher.launch(CoroutineScopes.getBackgroundScope(), null, new FailedSendLogAction
                        (messageType, i, adState, context, str2, null), 3);
            }
            // Recording the id after every successful check means a second failure report for the
            // same thread id is not logged again, even with a different attempt number.
            SmsSentReceiver.getProcessedIds(this.receiver).add(this.threadId);
        } catch (IllegalStateException e) {
            e.getMessage();
            e.printStackTrace();
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
        }

        return Unit.INSTANCE;
    }
}
