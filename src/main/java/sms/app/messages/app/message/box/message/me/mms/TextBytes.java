package sms.app.messages.app.message.box.message.me.mms;

import java.nio.charset.StandardCharsets;

/**
 * The MMS provider stores encoded text (such as a subject) as a string whose chars are the raw
 * bytes; this gives those bytes back. Null in, null out.
 */
public final class TextBytes {
    private TextBytes() {
    }

    public static byte[] toBytes(String text) {
        return text == null ? null : text.getBytes(StandardCharsets.ISO_8859_1);
    }
}
