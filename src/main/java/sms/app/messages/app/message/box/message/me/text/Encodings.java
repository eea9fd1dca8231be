package sms.app.messages.app.message.box.message.me.text;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/** The charset text is encoded with when it goes into a message part. */
public final class Encodings {
    public static final Charset DEFAULT = Charsets.UTF_8;

    private Encodings() {
    }
}
