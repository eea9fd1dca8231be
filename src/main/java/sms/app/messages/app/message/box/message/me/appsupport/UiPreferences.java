/*
 * Reads and writes UI and purchase flags in an AppPreference built from the given context, and
 * picks the app's typeface and back icon. The instance methods share that AppPreference. The
 * static icon helpers depend only on the default locale.
 */
package sms.app.messages.app.message.box.message.me.appsupport;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import java.util.Locale;

import sms.app.messages.app.message.box.message.me.fonts.FontLoader;
import sms.app.messages.app.message.box.message.me.R;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.prefs.AppPreference;

public final class UiPreferences {
    private final AppPreference appPreference;
    private final Context context;

    public UiPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.appPreference = new AppPreference(context);
    }

    // Right-to-left layouts get the mirrored back icon
    public static int getBackIconResId() {
        // getLayoutDirectionFromLocale returns 0 for left-to-right, so any nonzero value picks the
        // mirrored icon.
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) != 0) {
            return R.drawable.ic_back_right;
        }
        return R.drawable.ic_back;
    }

    public static int getNavigationIcon() {
        return getBackIconResId();
    }

    public final Typeface getTypeface() {
        Typeface typeface;
        // With systemFont on, typeface stays null and falls back to Typeface.DEFAULT below.
        // Otherwise the bundled Inter font is loaded, and a null result throws at checkNotNull
        // instead of reaching that fallback.
        if (this.appPreference.getBoolean("systemFont", false)) {
            typeface = null;
        } else {
            typeface = FontLoader.loadFont(R.font.font_inter_regular, this.context);
            Intrinsics.checkNotNull(typeface);
        }
        // Because of the checkNotNull above, this branch is reached only when systemFont is true.
        if (typeface == null) {
            typeface = Typeface.DEFAULT;
            Intrinsics.checkNotNullExpressionValue(typeface, "DEFAULT");
            return typeface;
        }
        return typeface;
    }

    public final boolean isAdsFree() {
        return this.appPreference.getBoolean("ads_free", false);
    }

    // Premium is the purchased ads-free state.
    public final boolean isPremium() {
        return isAdsFree();
    }

    public final boolean isPaywallMigrationTriggered() {
        // Reads false until setPaywallMigrationTriggered stores true; nothing in this class sets
        // it back to false.
        return this.appPreference.getBoolean("is_paywall_migration_even_triggered", false);
    }

    public final void setAdsFree(boolean adsFree) {
        this.appPreference.putBoolean("ads_free", adsFree);
    }

    public final void setPaywallMigrationTriggered() {
        this.appPreference.putBoolean("is_paywall_migration_even_triggered", true);
    }
}
