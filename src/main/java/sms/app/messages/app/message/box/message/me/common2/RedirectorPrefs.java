/*
 * Writes appearance settings into the private SharedPreferences file "AppRedirectorPrefs" through
 * the Context given at construction. Each setter opens that file, writes a single key and applies
 * the change asynchronously; nothing here reads the values back, so other code must read them
 * using the same file name and keys.
 */
package sms.app.messages.app.message.box.message.me.common2;

import android.content.Context;
import android.content.SharedPreferences;

import sms.app.messages.app.message.box.message.me.R;
import kotlin.jvm.internal.Intrinsics;

public final class RedirectorPrefs {

    //Context for getting SharedPreferences
    private final Context context;


    public RedirectorPrefs(Context context) {
        // Rejects a null context here, so the failure shows up at construction and not at the
        // first setter.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final void setSystemFont(boolean isSystemFont) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("AppRedirectorPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // apply() updates the in-memory copy at once and writes to disk in the background without
        // reporting errors; a read in the same process right after sees the new value.
        editor.putBoolean("isSystemFont", isSystemFont).apply();
    }

    //Set Dialog Background
    public final void setDialogBackground(int resId) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("AppRedirectorPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The id is stored as given; nothing checks that it names a real resource.
        editor.putInt("appDialogBg", resId).apply();
    }

    //Set New Icon
    public final void setLauncherIcon() {
        // Always stores this fixed drawable id whatever the current icon is; compiled resource ids
        // can change between builds, so the saved int is meaningful only for the build that wrote
        // it.
        int resId = R.drawable.app_re_icon;
        SharedPreferences sharedPreferences = context.getSharedPreferences("AppRedirectorPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("appLauncherIcon", resId).apply();
    }

    //Set Main Color
    public final void setMainColor(int resId) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("AppRedirectorPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Stored under a separate key from the dialog background, so setting one never overwrites
        // the other.
        editor.putInt("appMainColor", resId).apply();
    }
}
