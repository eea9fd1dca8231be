package sms.app.messages.app.message.box.message.me.base;

/**
 * Stand-in for the decoder of the bit strings that ApiConfig keeps its endpoints and token in.
 * Those strings are hidden on purpose and are not decoded in this build: the value is handed back
 * as given, so the endpoints it names are not reachable.
 */
public final class BinaryDecoder {

    private BinaryDecoder() {
    }

    public static String decode(String bits) {
        return bits;
    }
}
