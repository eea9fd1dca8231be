package sms.app.messages.app.message.box.message.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.role.RoleManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.selrabex.common.utilities.subscription.activity.PayWallActivity;
import com.selrabex.common.utilities.subscription.purchase.ProductInfo;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences;
import sms.app.messages.app.message.box.message.me.paywall.BillingPrefs;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;

/**
 * Premium features stay locked without a purchase: the drawer's Scheduled row opens the paywall path instead of the
 * scheduled screen, and the paywall, with no store to reach, completes no purchase; the app stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumLockTest {
    private Application app;

    @Before
    public void providers() {
        app = RuntimeEnvironment.getApplication();
        AndroidSystem.start(app);
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_SMS);
    }

    /** Opens the drawer as the edge swipe does and returns its row titled `title`. */
    private View drawerRow(HomeActivity home, String title) throws InterruptedException {
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.nav_view).getParent();
        drawer.openDrawer(GravityCompat.START, false);
        AndroidSystem.idle();
        RecyclerView list = home.findViewById(R.id.rv_drawer_list);
        AndroidSystem.layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = row.findViewById(R.id.tv_nav_menu_title);
            if (text != null && title.contentEquals(text.getText())) return row;
        }
        throw new AssertionError("the drawer shows no row " + title);
    }

    /** The app's paid state: the ads-free flag and the owned state the billing stores per product type. */
    private void assertUnpaid() {
        assertFalse(new UiPreferences(app).isAdsFree());
        android.content.SharedPreferences owned = app.getSharedPreferences(BillingPrefs.getPrefsName(), 0);
        assertFalse(owned.getBoolean("subs", false));
        assertFalse(owned.getBoolean("inapp", false));
    }

    @Test
    public void scheduledInTheDrawerStaysLockedWithoutAPurchase() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AndroidSystem.idle();
        for (int tap = 0; tap < 2; tap++) {
            ShadowToast.reset();
            assertTrue(drawerRow(home, home.getString(R.string.scheduled)).performClick());
            for (int i = 0; i < 10; i++) AndroidSystem.idle();
            // No scheduled screen: the store can't be reached, so instead of the paywall the user is told so.
            assertNull(shadowOf(home).getNextStartedActivity());
            assertEquals(home.getString(R.string.play_store_not_available), ShadowToast.getTextOfLatestToast());
            assertUnpaid();
        }
    }

    @Test
    public void thePaywallCompletesNoPurchase() throws Exception {
        // Opened as the app's paywall callback opens it for the drawer's Scheduled row.
        PayWallActivity paywall = Robolectric.buildActivity(PayWallActivity.class,
                new Intent(app, PayWallActivity.class).putExtra("source", "home_drawer_sched")).setup().get();
        for (int i = 0; i < 10; i++) AndroidSystem.idle();
        // The store lists no plans: no buy button, the retry view instead.
        assertEquals(View.GONE, paywall.findViewById(R.id.loadingLayout).getVisibility());
        assertEquals(View.GONE, paywall.findViewById(R.id.contentLayout).getVisibility());
        assertEquals(View.VISIBLE, paywall.findViewById(R.id.noInternetLayout).getVisibility());
        assertTrue(paywall.findViewById(R.id.retryButton).performClick());
        for (int i = 0; i < 10; i++) AndroidSystem.idle();
        // Retrying with no store still lists no plan to buy; the paywall stays open and nothing is bought.
        assertEquals(0, ((RecyclerView) paywall.findViewById(R.id.planList)).getAdapter().getItemCount());
        assertEquals(View.GONE, paywall.findViewById(R.id.contentLayout).getVisibility());
        assertEquals(View.VISIBLE, paywall.findViewById(R.id.noInternetLayout).getVisibility());
        assertFalse(paywall.isFinishing());
        assertUnpaid();
    }

    @Test
    public void aPurchaseAttemptWithNoStoreIsNotReadyAndGrantsNothing() throws Exception {
        PayWallActivity paywall = Robolectric.buildActivity(PayWallActivity.class,
                new Intent(app, PayWallActivity.class).putExtra("source", "home_drawer_sched")).setup().get();
        for (int i = 0; i < 10; i++) AndroidSystem.idle();
        // The buy button's call for a picked plan (the store lists none here, so the plans are the test's): a
        // one-time product and a subscription. The billing client connects again, reaches no store and says so.
        for (ProductInfo plan : new ProductInfo[] {
                new ProductInfo("pro_lifetime", "inapp", "", "pro_lifetime", "", "", "", "", 0f, null, null),
                new ProductInfo("pro", "subs", "monthly", "pro", "", "", "P1M", "", 0f, null, null)}) {
            ShadowToast.reset();
            paywall.purchaseProduct(plan);
            for (int i = 0; i < 10; i++) AndroidSystem.idle();
            assertEquals(paywall.getString(R.string.sub_the_billing_client_is_not_ready), ShadowToast.getTextOfLatestToast());
            assertFalse(paywall.isFinishing());
            assertUnpaid();
        }
    }
}
