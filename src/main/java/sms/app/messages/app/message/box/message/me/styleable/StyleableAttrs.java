package sms.app.messages.app.message.box.message.me.styleable;

import sms.app.messages.app.message.box.message.me.R;

/** Attribute sets that the custom text views read from their layouts. */
public final class StyleableAttrs {
    /** CustomTextView's attributes: index 0 is customFont, the text type (-1 when unset). */
    public static final int[] customTextView = R.styleable.CustomTextView;

    private StyleableAttrs() {}
}
