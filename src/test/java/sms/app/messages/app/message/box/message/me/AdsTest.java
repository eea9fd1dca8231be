package sms.app.messages.app.message.box.message.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.app.role.RoleManager;
import android.content.ContentValues;
import android.provider.Telephony;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.ads.AdStandIn;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import sms.app.messages.app.message.box.message.me.prefs.AppPreference;
import sms.app.messages.app.message.box.message.me.presenter.setting.SettingsActivity;
import sms.app.messages.app.message.box.message.me.presenter.setting.swipe.SwipeSettingsActivity;
import sms.app.messages.app.message.box.message.me.presenter.splash.SplashActivity;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;
import sms.app.messages.app.message.box.message.me.presenter.splash.SetAsDefaultScreenActivity;

/**
 * Ads on an online phone (AndroidSystem reports a validated network), served by the ads stand-in: home's list ad
 * and a banner show the placeholder; with no fill the screens carry on without. Where the server turns them on
 * (Remote Config): the splash interstitial, the app-open ad on coming back, a pro feature's rewarded ad, the
 * splash's paywall step.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private Application app;

    @Before
    public void providers() {
        app = RuntimeEnvironment.getApplication();
        AndroidSystem.start(app);
    }

    @After
    public void fill() {
        AdStandIn.noFill = false;
        // The app's own defaults again (the Remote Config instance lives on into the next test).
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.firebase_rc_defaults);
    }

    private void insertThread(String sender, String text) {
        ContentValues sms = new ContentValues();
        sms.put(Telephony.Sms.ADDRESS, sender);
        sms.put(Telephony.Sms.BODY, text);
        sms.put(Telephony.Sms.DATE, System.currentTimeMillis());
        sms.put(Telephony.Sms.TYPE, Telephony.Sms.MESSAGE_TYPE_INBOX);
        app.getContentResolver().insert(Telephony.Sms.CONTENT_URI, sms);
    }

    /** The first view of type `type` under `view`, or null. */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether `view` or a view under it shows the stand-in's placeholder ad (its shape with the word "Ad"). */
    private static boolean placeholderShown(View view) {
        if (!view.isShown()) return false;
        android.graphics.drawable.Drawable shape = view instanceof android.widget.ImageView
                ? ((android.widget.ImageView) view).getDrawable() : view.getBackground();
        if (shape != null && shape.getClass().getName().startsWith(AdStandIn.class.getName())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (placeholderShown(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    /** Opens home with one conversation and waits until its list has laid out the conversation row. */
    private RecyclerView homeList() throws InterruptedException {
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_SMS);
        insertThread("+15550100", "See you at noon");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.rv_messages);
        for (int i = 0; i < 50 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            AndroidSystem.idle();
        }
        for (int i = 0; i < 10; i++) {
            AndroidSystem.idle();
            AndroidSystem.layout(list);
        }
        return list;
    }

    @Test
    public void homeListAdAndBannerShowThePlaceholder() throws Exception {
        RecyclerView list = homeList();
        // The conversation and, after it (the list is shorter than list_ad_start_position), its ad row.
        assertEquals(2, list.getAdapter().getItemCount());
        for (int i = 0; i < 40 && !placeholderShown(list); i++) {
            AndroidSystem.idle();
            AndroidSystem.layout(list);
        }
        NativeAdView ad = find(list, NativeAdView.class);
        assertNotNull("home's list shows no native ad", ad);
        assertTrue("home's native ad shows no placeholder", placeholderShown(ad));

        // The set-as-default screen's banner (enable_banner_ad).
        SetAsDefaultScreenActivity screen = Robolectric.buildActivity(SetAsDefaultScreenActivity.class).setup().get();
        for (int i = 0; i < 10; i++) AndroidSystem.idle();
        FrameLayout slot = screen.findViewById(R.id.ads_lay);
        AdView banner = find(slot, AdView.class);
        assertNotNull("the set-as-default screen shows no banner", banner);
        assertTrue(placeholderShown(banner));
        assertEquals("Ad", find(banner, android.widget.TextView.class).getText().toString());
    }

    @Test
    public void withNoFillTheScreensCarryOnWithoutAds() throws Exception {
        AdStandIn.noFill = true;
        RecyclerView list = homeList();
        assertFalse(placeholderShown(list));
        // The conversation row is there and opens as without ads.
        View row = list.getChildAt(0);
        assertNotNull(row);
        assertTrue(row.performClick());
        AndroidSystem.idle();
        assertNotNull(shadowOf(app).getNextStartedActivity());

        SetAsDefaultScreenActivity screen = Robolectric.buildActivity(SetAsDefaultScreenActivity.class).setup().get();
        for (int i = 0; i < 10; i++) AndroidSystem.idle();
        assertFalse(placeholderShown(screen.findViewById(R.id.ads_lay)));
        assertFalse(screen.isFinishing());
    }

    /** Remote Config values, as the app's server supplies them (through the app's own Remote Config API). */
    private static void remoteConfig(String... keysAndValues) {
        java.util.Map<String, Object> values = new java.util.HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) values.put(keysAndValues[i], keysAndValues[i + 1]);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(values);
    }

    /** The full-screen ad on screen (the stand-in SDK shows it in a window over the activity), or null. */
    private static Dialog fullScreenAd() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && placeholderShown(dialog.getWindow().getDecorView()) ? dialog : null;
    }

    /** Runs the main looper until the full-screen ad shows (or 8 s of its clock pass). */
    private static Dialog awaitFullScreenAd() throws InterruptedException {
        for (int i = 0; i < 40 && fullScreenAd() == null; i++) AndroidSystem.idle();
        return fullScreenAd();
    }

    /** The next activity the app starts, within 8 s of the main looper's clock. */
    private Intent nextStarted() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            AndroidSystem.idle();
        }
        return null;
    }

    /** A later start of the default SMS app (the first start's onboarding set for_first_time). */
    private SplashActivity laterStart() {
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_SMS);
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_SMS);
        new AppPreference(app).putBoolean("for_first_time", true);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void theSplashInterstitialShowsWhereItsFlagIsOnThenHome() throws Exception {
        remoteConfig("enable_splash_interstitial", "true");
        laterStart();
        Dialog ad = awaitFullScreenAd();
        assertNotNull("the splash shows no interstitial", ad);
        // Closing it: the splash goes on home.
        ad.dismiss();
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theOnlineSplashTakesThePaywallStepOnTheStartsTheServerNames() throws Exception {
        // The server names this start (the first: APP_COUNTER 1) for the paywall.
        remoteConfig("paywall_visibility_counter", "[{\"value\":\"1\"}]");
        SplashActivity splash = laterStart();
        Intent next = nextStarted();
        // The pro step asks the store whether it can sell; no store answers here, so the splash itself goes home
        // at once (the paywall needs the store), and nothing is bought.
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertFalse(new sms.app.messages.app.message.box.message.me.appsupport.UiPreferences(app).isAdsFree());
    }

    @Test
    public void theAppOpenAdShowsWhenTheAppComesBackWhereItsFlagIsOn() throws Exception {
        remoteConfig("enable_appopen_on_resume", "true");
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_SMS);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        AndroidSystem.idle();
        assertNull(fullScreenAd());
        // The user leaves the app and comes back to it.
        home.pause().stop();
        AndroidSystem.idle();
        home.restart().start().resume();
        Dialog ad = awaitFullScreenAd();
        assertNotNull("no app-open ad on coming back", ad);
        ad.dismiss();
        AndroidSystem.idle();
        assertFalse(home.get().isFinishing());
    }

    @Test
    public void aProFeatureOffersARewardedAdThatUnlocksIt() throws Exception {
        // The server lists swipe actions as a pro feature and turns the access dialog on (its ad: rewarded).
        remoteConfig("pro_features", "{\"icon_url\":\"\",\"pro_icon_url\":\"\",\"pro_feature_list\":[\"swipe_actions\"],"
                        + "\"show_to_user\":false,\"show_to_pro_user\":false}",
                "premium_dialog", "{\"enable_dialog\":true,\"pro_feature_with_ads\":false,\"button_position_change\":false,"
                        + "\"access_ad_type\":\"reward\",\"preload_ad\":false,\"dialog_title\":\"Pro feature\","
                        + "\"dialog_description\":\"Unlock it with Pro.\",\"unlock_button_text\":\"Unlock\",\"watchad_button_text\":\"Watch ad\"}");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(settings.findViewById(R.id.swipeActions).performClick());
        AndroidSystem.idle();
        Dialog access = ShadowDialog.getLatestDialog();
        assertTrue(access.isShowing());
        assertTrue(access.findViewById(R.id.btn_watch_ad).performClick());
        Dialog ad = awaitFullScreenAd();
        assertNotNull("no rewarded ad", ad);
        assertNull(shadowOf(app).getNextStartedActivity());
        // Watched to its end and closed: the reward opens the feature.
        ad.dismiss();
        assertEquals(SwipeSettingsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
