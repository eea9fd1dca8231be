/*
 * A click handler bound to a ThemeModeActivity whose action is fixed by actionId. Ids 0, 1 and 2
 * each log a click event, store that same number under the "themeMode" preference key and then
 * pass it to setThemeMode. Any other id hands off to the activity's back handling.
 */
package sms.app.messages.app.message.box.message.me.themeactions;

import android.view.View;

import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import sms.app.messages.app.message.box.message.me.presenter.thememode.ThemeModeActivity;

public final class ThemeModeClickListener implements View.OnClickListener {
    // 0: system theme, 1: day theme, 2: night theme, otherwise back navigation
    public final int actionId;
    public final ThemeModeActivity activity;

    public ThemeModeClickListener(ThemeModeActivity themeModeActivity, int i) {
        this.actionId = i;
        this.activity = themeModeActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        ThemeModeActivity themeModeActivity = this.activity;
        switch (i) {
            // The number stored in prefs and the number applied are the same literal in each case:
            // 0 for system, 1 for day, 2 for night.
            case 0: {
                int defaultMode = ThemeModeActivity.DEFAULT_THEME_MODE;
                NullChecks.checkParameter(themeModeActivity, "this$0");
                AppUtilsKt.logEvent("theme_system", "click", "theme_mode", false);
                // Saved before setThemeMode is applied, so the stored choice is already written
                // when the mode changes.
                themeModeActivity.getPrefs().saveInt(0, "themeMode");
                themeModeActivity.setThemeMode(0);
                return;
            }
            case 1: {
                int defaultMode = ThemeModeActivity.DEFAULT_THEME_MODE;
                NullChecks.checkParameter(themeModeActivity, "this$0");
                AppUtilsKt.logEvent("theme_day", "click", "theme_mode", false);
                themeModeActivity.getPrefs().saveInt(1, "themeMode");
                themeModeActivity.setThemeMode(1);
                return;
            }
            case 2: {
                int defaultMode = ThemeModeActivity.DEFAULT_THEME_MODE;
                NullChecks.checkParameter(themeModeActivity, "this$0");
                AppUtilsKt.logEvent("theme_night", "click", "theme_mode", false);
                themeModeActivity.getPrefs().saveInt(2, "themeMode");
                themeModeActivity.setThemeMode(2);
                return;
            }
            default:
                // Any id outside 0 to 2 acts as back navigation, so the toolbar or back control
                // can share this class with the three mode cards.
                ThemeModeActivity.handleBackPressed(themeModeActivity);
                return;
        }
    }
}
