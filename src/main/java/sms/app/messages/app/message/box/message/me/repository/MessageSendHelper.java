package sms.app.messages.app.message.box.message.me.repository;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Carries what a deferred send needs: the context and the sender that sends to a list of
 * addresses on one subscription, then runs a completion step.
 */
public final class MessageSendHelper {
    /** Sends to addresses in threadId from subscription subId; onSent runs once it is handed on. */
    public interface Sender {
        void send(Context context, int subId, long threadId, List addresses, Function0<Unit> onSent);
    }

    private final Context context;
    private final Sender sender;

    public MessageSendHelper(Context context, Sender sender) {
        this.context = context;
        this.sender = sender;
    }

    public static Sender sender(MessageSendHelper helper) {
        return helper.sender;
    }

    public static Context context(MessageSendHelper helper) {
        return helper.context;
    }
}
