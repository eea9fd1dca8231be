/*
 * Reads an int setting from the private "AppRedirectorPrefs" SharedPreferences file.
 */
package sms.app.messages.app.message.box.message.me.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class AppRedirectPrefs {

    private static final String PREFS_NAME = "AppRedirectorPrefs";

    public static int getInt(Context context, String key) {
        Intrinsics.checkNotNull(context);
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Intrinsics.checkNotNull(prefs);
        // Returns 0 when the key is absent, so callers cannot tell a stored 0 from a missing
        // value.
        return prefs.getInt(key, 0);
    }

}
