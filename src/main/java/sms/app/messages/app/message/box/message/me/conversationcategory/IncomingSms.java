package sms.app.messages.app.message.box.message.me.conversationcategory;

import android.telephony.SmsMessage;

/**
 * One received SMS as IncomingSmsHandler stores it: its parts (a multipart message has several)
 * and the subscription (SIM) it arrived on, -1 when the broadcast names none.
 */
public final class IncomingSms {
    private final SmsMessage[] messages;
    private final int subId;

    public IncomingSms(SmsMessage[] messages, int subId) {
        this.messages = messages;
        this.subId = subId;
    }

    public final SmsMessage[] getMessages() {
        return this.messages;
    }

    public final int getSubId() {
        return this.subId;
    }
}
