package sms.app.messages.app.message.box.message.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;
import sms.app.messages.app.message.box.message.me.presenter.splash.SetAsDefaultScreenActivity;

/**
 * Ads on an online phone (AndroidSystem reports a validated network), served by the ads stand-in: home's list ad
 * and a banner show the placeholder; with no fill the screens carry on without.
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
}
