package sms.app.messages.app.message.box.message.me.mms;

import java.nio.charset.Charset;

/**
 * Text of an MMS header field with its charset, given as the MIBenum number stored in the
 * provider (e.g. the sub_cs column). 0 (any charset) and unknown numbers decode as ISO-8859-1
 * when the bytes are not valid in the named charset.
 */
public final class EncodedText {
    private final int charset;
    private final byte[] data;

    public EncodedText(int charset, byte[] data) {
        this.charset = charset;
        this.data = data;
    }

    public String getText() {
        String name = mimeName(charset);
        try {
            if (name != null) {
                return new String(data, Charset.forName(name));
            }
        } catch (Exception e) {
            // unsupported charset: fall through
        }
        return new String(data, java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    private static String mimeName(int mibEnum) {
        switch (mibEnum) {
            case 3: return "US-ASCII";
            case 4: return "ISO-8859-1";
            case 5: return "ISO-8859-2";
            case 6: return "ISO-8859-3";
            case 7: return "ISO-8859-4";
            case 8: return "ISO-8859-5";
            case 9: return "ISO-8859-6";
            case 10: return "ISO-8859-7";
            case 11: return "ISO-8859-8";
            case 12: return "ISO-8859-9";
            case 17: return "Shift_JIS";
            case 106: return "UTF-8";
            case 1000: return "UTF-16BE";
            case 1015: return "UTF-16";
            case 2026: return "Big5";
            default: return null;
        }
    }
}
