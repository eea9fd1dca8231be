/*
 * Immutable holder for an integer code, exposed through the ValueHolder interface.
 */
package sms.app.messages.app.message.box.message.me.common;

public final class ResponseCode implements ValueHolder {
    public final int value;

    public ResponseCode(int i) {
        this.value = i;
    }
}
