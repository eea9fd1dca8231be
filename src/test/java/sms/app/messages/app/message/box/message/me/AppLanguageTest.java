package sms.app.messages.app.message.box.message.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.LocaleManager;
import android.app.role.RoleManager;
import android.content.Intent;
import android.os.LocaleList;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sms.app.messages.app.message.box.message.me.prefs.AppPreference;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;
import sms.app.messages.app.message.box.message.me.presenter.locale.activity.AppLanguageActivity;
import sms.app.messages.app.message.box.message.me.presenter.setting.SettingsActivity;

/** Settings (or the home drawer) > Languages: tapping a language saves it and the next screen opened runs in that language. */
@RunWith(RobolectricTestRunner.class)
public class AppLanguageTest {
    private Application app;

    @Before
    public void providers() {
        app = RuntimeEnvironment.getApplication();
        AndroidSystem.start(app);
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_SMS);
    }

    @After
    public void systemLocales() {
        // An empty list puts the app back on the system locales, so the next test does not start
        // in French or Spanish.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
    }

    /** The row of the language list whose English name is `name`. */
    private static View row(RecyclerView list, String name) {
        // The height of 20000 px is there because RecyclerView only creates child views for rows
        // that fit. At this height every language row gets bound, whereas a 1920-px screen could
        // leave the wanted row unbound and the lookup below would fail.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.country_name_title);
            // contentEquals compares characters, so a spanned CharSequence from getText still
            // matches the plain name.
            if (title != null && name.contentEquals(title.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("the language list shows no " + name);
    }

    /**
     * Android's part (Robolectric stores the app's locales in LocaleManager but applies them to nothing): from
     * Android 13 the system, not AppCompat, puts the per-app locales the app set into the app's configuration, and
     * screens opened from then on run in them.
     */
    private static void applyAppLocales(LocaleList locales) {
        // The "+" prefix adds a language qualifier on top of the current ones. Only the first
        // locale's language is used, so a tag such as "fr-CA" would apply as plain "fr".
        RuntimeEnvironment.setQualifiers("+" + locales.get(0).getLanguage());
    }

    @Test
    public void choosingFrenchInSettingsIsSavedAndTheNextScreenRunsInFrench() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(settings.findViewById(R.id.languages).performClick());
        // Robolectric records the started intent but launches nothing, so the test builds the next
        // activity from that intent itself.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(AppLanguageActivity.class.getName(), next.getComponent().getClassName());
        AppLanguageActivity language = Robolectric.buildActivity(AppLanguageActivity.class, next).setup().get();
        AndroidSystem.idle();
        assertTrue(row(language.findViewById(R.id.recyclerView), "French").performClick());
        AndroidSystem.idle();
        // Picking a language finishes the language screen, which returns the user to the screen
        // that opened it.
        assertTrue(language.isFinishing());
        assertEquals("fr", new AppPreference(app).getString("localeCountryCode"));
        LocaleList chosen = app.getSystemService(LocaleManager.class).getApplicationLocales();
        // A list holding a single locale gives just its own tag here, so "fr" with no separators.
        assertEquals("fr", chosen.toLanguageTags());
        applyAppLocales(chosen);
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("fr", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void choosingSpanishFromTheHomeDrawerIsSavedAndTheNextHomeRunsInSpanish() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The DrawerLayout is reached as the direct parent of the navigation view.
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.nav_view).getParent();
        // Passing false opens the drawer without animation, so no animation frames have to run
        // before the rows exist.
        drawer.openDrawer(GravityCompat.START, false);
        AndroidSystem.idle();
        RecyclerView rows = home.findViewById(R.id.rv_drawer_list);
        // The drawer list has no children until it is measured and laid out, since Robolectric
        // draws no frames.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        View languagesRow = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView text = rows.getChildAt(i).findViewById(R.id.tv_nav_menu_title);
            // Matching against the string resource finds the row in whatever language home is
            // running in. If several rows match, the last one is kept.
            if (text != null && home.getString(R.string.languages).contentEquals(text.getText())) {
                languagesRow = rows.getChildAt(i);
            }
        }
        assertTrue("the drawer shows no Languages row", languagesRow != null && languagesRow.performClick());
        AndroidSystem.idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AppLanguageActivity.class.getName(), next.getComponent().getClassName());
        AppLanguageActivity language = Robolectric.buildActivity(AppLanguageActivity.class, next).setup().get();
        AndroidSystem.idle();
        assertTrue(row(language.findViewById(R.id.recyclerView), "Spanish").performClick());
        AndroidSystem.idle();
        assertTrue(language.isFinishing());
        assertEquals("es", new AppPreference(app).getString("localeCountryCode"));
        LocaleList chosen = app.getSystemService(LocaleManager.class).getApplicationLocales();
        assertEquals("es", chosen.toLanguageTags());
        applyAppLocales(chosen);
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("es", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
