/*
 * Gives an EditorInfo the text as its initial surrounding text, starting at offset zero of the
 * editor's content.
 */
package sms.app.messages.app.message.box.message.inputsupport;

import android.view.inputmethod.EditorInfo;

public abstract class EditorInfoHelper {
    public static void setSurroundingSubText(EditorInfo info,
                                             CharSequence text) {
            info.setInitialSurroundingSubText(text, 0);
    }
}
