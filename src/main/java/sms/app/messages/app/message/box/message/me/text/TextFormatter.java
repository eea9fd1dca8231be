package sms.app.messages.app.message.box.message.me.text;

import kotlin.text.StringsKt;

/** Tidies a remote-config label before it is shown: leading and trailing blanks are dropped. */
public final class TextFormatter {
    private TextFormatter() {
    }

    public static CharSequence formatText(CharSequence text) {
        return StringsKt.trim(text);
    }
}
