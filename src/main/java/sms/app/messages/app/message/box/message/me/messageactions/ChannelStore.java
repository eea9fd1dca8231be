package sms.app.messages.app.message.box.message.me.messageactions;

import android.content.Context;

/**
 * The step that marks a message whose delivery failed: SmsDeliveredReceiver gets it injected as
 * markDeliveryFailed and hands it to MarkDeliveryFailedAction (SwitchingProvider case 24). No
 * caller uses a member of it yet.
 */
public final class ChannelStore {
    private final Context context;

    public ChannelStore(Context context) {
        this.context = context;
    }

    public static final Context getContext(ChannelStore channelStore) {
        return channelStore.context;
    }
}
