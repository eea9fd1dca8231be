/*
 * Chooses the app typeface: the bundled Roboto Regular font unless the "isSystemFont" flag is set,
 * otherwise the platform default.
 */
package sms.app.messages.app.message.box.message.me.typeface;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import sms.app.messages.app.message.box.message.me.fonts.FontLoader;
import sms.app.messages.app.message.box.message.me.R;
import kotlin.jvm.internal.Intrinsics;

public final class AppFont {
    public static Typeface getTypeface(Context context) {
        Typeface supportedTypeface = null;

        // Same preferences file name that AppRedirectPrefs reads.
        SharedPreferences prefs = context.getSharedPreferences("AppRedirectorPrefs", Context.MODE_PRIVATE);
        Intrinsics.checkNotNull(prefs);

        // The flag defaults to false, so a missing key still loads the bundled font.
        if (!prefs.getBoolean("isSystemFont", false)) {
            supportedTypeface = FontLoader.load(R.font.roboto_regular, context);
            Intrinsics.checkNotNull(supportedTypeface);
        }

        return supportedTypeface == null ? Typeface.DEFAULT : supportedTypeface;
    }
}
