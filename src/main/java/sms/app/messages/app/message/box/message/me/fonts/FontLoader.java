package sms.app.messages.app.message.box.message.me.fonts;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads a bundled font resource (res/font) through AndroidX's ResourcesCompat. The three names
 * are the ones the callers use; all load the same way and return null where no font is found.
 */
public final class FontLoader {
    private FontLoader() {
    }

    public static Typeface loadFont(int fontRes, Context context) {
        return ResourcesCompat.getFont(context, fontRes);
    }

    public static Typeface load(int fontRes, Context context) {
        return loadFont(fontRes, context);
    }

    public static Typeface getFont(int fontRes, Context context) {
        return loadFont(fontRes, context);
    }
}
