package sms.app.messages.app.message.box.message.me.base;

/**
 * Common parent of the small value records in me.events (ThreadKey, the blank and marker records).
 * Payload-free records hand 0 to the int constructor; the value is not kept.
 */
public abstract class BaseRecord {

    protected BaseRecord() {
    }

    protected BaseRecord(int unused) {
    }
}
