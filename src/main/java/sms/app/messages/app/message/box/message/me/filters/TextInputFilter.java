package sms.app.messages.app.message.box.message.me.filters;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Filter of the one-line search field (SearchActivity sets it on toolbarSearch): drops line
 * breaks from what is typed or pasted and keeps everything else. The caller tells no more than
 * that, so nothing else is filtered.
 */
public class TextInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (c == '\n' || c == '\r') {
                if (kept == null) kept = new StringBuilder(source.subSequence(start, i));
            } else if (kept != null) {
                kept.append(c);
            }
        }
        // null keeps the source as it is.
        return kept;
    }
}
