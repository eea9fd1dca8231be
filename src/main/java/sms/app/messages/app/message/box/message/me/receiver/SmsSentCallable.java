/*
 * A no-argument callback that logs a successful send only when its thread id is not yet among the
 * receiver's processed ids. It maps the message type to a short value prefix, launches
 * SendSmsLogAction on the background scope, and then records the id. Exceptions are caught and
 * printed rather than thrown, and invoke returns Unit.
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

public final class SmsSentCallable extends Lambda implements Function0 {
    public final SmsSentReceiver receiver;
    public final Context context;
    public final long threadId;
    public final String messageType;
    public final String source;

    public SmsSentCallable(SmsSentReceiver receiver, long threadId, String messageType, Context context, String source) {
        super(0);
        this.receiver = receiver;
        this.threadId = threadId;
        this.messageType = messageType;
        this.context = context;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        try {
            if (!SmsSentReceiver.getProcessedIds(this.receiver).contains(this.threadId)) {
                AdHolder adState = new AdHolder();
                adState.prefix = "c_";
                // Types not listed keep "c_", the same prefix as "compose". A null type makes the
                // switch throw NullPointerException, which the generic catch prints, so nothing is
                // logged or recorded.
                String str = this.messageType;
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
                Context context = this.context;
                String source = this.source;
                // The arguments follow SendSmsLogAction's order, so this message type becomes its
                // name prefix and the source becomes the type it appends last. Example: type
                // "quick_reply", source "s" and country "fr" give the value "qr_s_fr_s".
                CoroutineLauncher.launch(CoroutineScopes.getBackgroundScope(), null, new SendSmsLogAction
                        (messageType, adState, context, source, null), 3);
            }
            // The id is recorded after the check whether or not logging happened, so a later call
            // with the same id skips logging.
            SmsSentReceiver.getProcessedIds(this.receiver).add(this.threadId);
        } catch (IllegalStateException e) {
            e.getMessage();
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Unit.INSTANCE;
    }

}
