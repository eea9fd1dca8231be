package sms.app.messages.app.message.box.message.me.repository;

/**
 * The options a send is made with: the SIM subscription to send from.
 */
public final class SendOptions {
    private final int subId;

    public SendOptions(int subId) {
        this.subId = subId;
    }

    public final int subId() {
        return subId;
    }
}
