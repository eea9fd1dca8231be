/*
 * Persists look-and-feel settings for the exit and rate-us dialogs into the shared preferences
 * file named "ExitDialog", one key per setter. Each setter opens that file from the stored
 * context, boxes its value and writes a single key with apply(), so the in-memory value changes at
 * once while the disk write happens in the background. Readers elsewhere open the same file by
 * name; for example, TextStyleApplier reads "isSystemFont" and "exitTextSize". Setters are
 * independent and may be called in any order, and calling one again overwrites its key.
 */
package sms.app.messages.app.message.box.message.me.ratedialog;

import android.content.Context;
import android.content.SharedPreferences;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;

public final class ExitDialogPrefs {

    private final Context context;

    public ExitDialogPrefs(Context context) {
        // Fails fast on a null context, so every setter can use it without its own check.
        NullChecks.checkParameterNotNull(context, "context");
        this.context = context;
    }

    // Top background color for Rate Us Dialog
    public final void saveTopBgColor(int color) {
        Context context = this.context;
        // Boxing here and unboxing on the put means the null check below passes for any int, and
        // the stored value is exactly the argument.
        Integer valueOf = Integer.valueOf(color);
        SharedPreferences sharedPreferences = context.getSharedPreferences("ExitDialog", 0);
        NullChecks.checkNotNull(sharedPreferences);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        NullChecks.checkNotNull(valueOf);
        // The key name differs from the method name, so readers must ask for
        // "rateUsDialogTopBgColor" to get this value back.
        edit.putInt("rateUsDialogTopBgColor", valueOf.intValue()).apply();
    }


    // Exit Background Color
    public final void saveExitBgColor(int color) {
        Context context = this.context;
        Integer valueOf = color;
        SharedPreferences sharedPreferences = context.getSharedPreferences("ExitDialog", 0);
        NullChecks.checkNotNull(sharedPreferences);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        NullChecks.checkNotNull(valueOf);
        // Any int is accepted, including 0 or negative values; the color is not validated.
        edit.putInt("exitBgColor", valueOf.intValue()).apply();
    }

    // Exit Text Size
    public final void saveExitTextSize(int size) {
        Context context = this.context;
        Integer valueOf = size;
        SharedPreferences sharedPreferences = context.getSharedPreferences("ExitDialog", 0);
        NullChecks.checkNotNull(sharedPreferences);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        NullChecks.checkNotNull(valueOf);
        // Stored as an index, not a size: TextStyleApplier maps 0 to 3 onto sizes and uses a
        // fallback size for any other value, such as 7.
        edit.putInt("exitTextSize", valueOf.intValue()).apply();
    }

    // Exit Button Background Color
    public final void saveExitBtnBgColor(int color) {
        Context context = this.context;
        Integer valueOf = color;
        SharedPreferences sharedPreferences = context.getSharedPreferences("ExitDialog", 0);
        NullChecks.checkNotNull(sharedPreferences);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        NullChecks.checkNotNull(valueOf);
        edit.putInt("exitBtnBgColor", valueOf.intValue()).apply();
    }

    // System Font Toggle
    public final void saveSystemFont(boolean enabled) {
        Context context = this.context;
        Boolean valueOf = enabled;
        SharedPreferences sharedPreferences = context.getSharedPreferences("ExitDialog", 0);
        NullChecks.checkNotNull(sharedPreferences);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        NullChecks.checkNotNull(valueOf);
        // When true, TextStyleApplier skips loading the bundled font and uses Typeface.DEFAULT
        // instead.
        edit.putBoolean("isSystemFont", valueOf.booleanValue()).apply();
    }



    // Unselected Star Icon for RatingBar
    public final void saveUnselectedStarIcon() {
        Context context = this.context;
        // Takes no argument, so the stored value is always the resource id of ic_star_2; callers
        // only choose whether to write it.
        Integer valueOf = R.drawable.ic_star_2;
        SharedPreferences sharedPreferences = context.getSharedPreferences("ExitDialog", 0);
        NullChecks.checkNotNull(sharedPreferences);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        NullChecks.checkNotNull(valueOf);
        edit.putInt("ratingBarUnSelected", valueOf.intValue()).apply();
    }

    // Selected Star Icon for RatingBar
    public final void saveSelectedStarIcon() {
        Context context = this.context;
        // Works like the unselected icon, but writes ic_star_1 under "ratingBarSelected".
        Integer valueOf = R.drawable.ic_star_1;
        SharedPreferences sharedPreferences = context.getSharedPreferences("ExitDialog", 0);
        NullChecks.checkNotNull(sharedPreferences);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        NullChecks.checkNotNull(valueOf);
        edit.putInt("ratingBarSelected", valueOf.intValue()).apply();
    }

    // Submit Button Background Color for Rate Us Dialog
    public final void saveSubmitBtnBgColor(int color) {
        Context context = this.context;
        Integer valueOf = color;
        SharedPreferences sharedPreferences = context.getSharedPreferences("ExitDialog", 0);
        NullChecks.checkNotNull(sharedPreferences);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        NullChecks.checkNotNull(valueOf);
        edit.putInt("rateUsSubmitBtnBgColor", valueOf.intValue()).apply();
    }



}
