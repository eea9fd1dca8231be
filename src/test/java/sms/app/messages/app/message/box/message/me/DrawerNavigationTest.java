/*
 * Drives the real home screen under Robolectric and checks three drawer rows end to end. Each test
 * builds HomeActivity after setup has started AndroidSystem on the application and marked the SMS
 * role as held. drawerRow opens the drawer by clicking the toolbar's navigation button, then finds
 * a row by its visible title. The Starred and Feedback tests read the intent the activity recorded
 * as started. The mark-all-read test first seeds two unread inbox messages through the SMS content
 * provider, waits for home to list them, and counts unread inbox rows again after the tap.
 */
package sms.app.messages.app.message.box.message.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.role.RoleManager;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.Telephony;
import android.view.View;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import com.selrabex.common.utilities.feedback.presentation.feedback.view.activity.FeedBackActivity;
import sms.app.messages.app.message.box.message.me.databinding.ActivityFeedbackBinding;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;
import sms.app.messages.app.message.box.message.me.presenter.starred.activity.StarredActivity;

/**
 * Open the home screen's drawer with the toolbar's menu button and tap its rows: Starred opens the starred screen, Mark
 * all read reads the inbox, Feedback opens the feedback form.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerNavigationTest {
    private Application app;

    /**
     * Runs before each test, so every test gets the application with AndroidSystem started and
     * ROLE_SMS, the role a default SMS app holds, recorded as held.
     */
    @Before
    public void providers() {
        app = RuntimeEnvironment.getApplication();
        AndroidSystem.start(app);
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_SMS);
    }

    /**
     * Inserts one inbox message with READ 0 into the SMS provider. The assertion fails at once if
     * the provider returns no row URI, so a seeding problem is not mistaken for a drawer failure.
     */
    private void insertUnread(String address, String body) {
        ContentValues sms = new ContentValues();
        sms.put(Telephony.Sms.ADDRESS, address);
        sms.put(Telephony.Sms.BODY, body);
        sms.put(Telephony.Sms.DATE, System.currentTimeMillis());
        sms.put(Telephony.Sms.TYPE, Telephony.Sms.MESSAGE_TYPE_INBOX);
        sms.put(Telephony.Sms.READ, 0);
        assertNotNull(app.getContentResolver().insert(Telephony.Sms.CONTENT_URI, sms));
    }

    /**
     * Counts inbox rows whose READ is 0. The type is bound as an argument (MESSAGE_TYPE_INBOX as a
     * string), while READ = 0 is written into the selection. With the two seeded messages the
     * count is 2 before the tap and must be 0 after it.
     */
    private int unreadInbox() {
        try (Cursor c = app.getContentResolver().query(Telephony.Sms.CONTENT_URI, null,
                Telephony.Sms.TYPE + " = ? AND " + Telephony.Sms.READ + " = 0",
                new String[] {String.valueOf(Telephony.Sms.MESSAGE_TYPE_INBOX)}, null)) {
            return c.getCount();
        }
    }

    /** Waits until the home list shows `rows` conversations. */
    private void awaitHomeRows(HomeActivity home, int rows) throws InterruptedException {
        RecyclerView list = home.findViewById(R.id.rv_messages);
        // Polls for up to ten seconds of wall time. Each pass idles, lays the list out and checks
        // both the row count and the visibility, because the count alone could match while the
        // list is still hidden.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            AndroidSystem.idle();
            AndroidSystem.layout(list);
            if (AndroidSystem.rows(list) == rows && list.getVisibility() == View.VISIBLE) return;
        }
        // Reached only when the deadline passes without the list showing that many visible rows.
        throw new AssertionError("the home list does not show " + rows + " conversations");
    }

    /** Opens the drawer with the toolbar's menu button and returns its row titled `title`. */
    private View drawerRow(HomeActivity home, String title) throws InterruptedException {
        // The drawer is taken as the parent of the navigation view, so this cast fails if nav_view
        // stops being a direct child of a DrawerLayout.
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.nav_view).getParent();
        Toolbar toolbar = home.getBinding().main.toolbar;
        ArrayList<View> menuButton = new ArrayList<>();
        // Finds the navigation button by matching the toolbar's navigation content description.
        // Exactly one match is required, so a missing or duplicated description stops the test
        // here instead of clicking the wrong view.
        toolbar.findViewsWithText(menuButton, toolbar.getNavigationContentDescription(),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals("the toolbar shows no menu button", 1, menuButton.size());
        assertTrue(menuButton.get(0).performClick());
        // The drawer slides open; each frame's computeScroll moves it on (nothing draws frames here).
        for (int i = 0; i < 20 && !drawer.isDrawerOpen(GravityCompat.START); i++) {
            AndroidSystem.idle();
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        RecyclerView list = home.findViewById(R.id.rv_drawer_list);
        // Laying out the drawer list creates its row views. Only attached children are searched,
        // so a row outside the laid-out area would not be found.
        AndroidSystem.layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = row.findViewById(R.id.tv_nav_menu_title);
            // Rows without the title view are skipped; contentEquals compares the CharSequence
            // text directly.
            if (text != null && title.contentEquals(text.getText())) return row;
        }
        throw new AssertionError("the drawer shows no row " + title + " among " + list.getChildCount());
    }

    @Test
    public void tappingStarredOpensTheStarredScreen() throws Exception {
        // setup() takes the activity through create, start and resume; the idle that follows lets
        // posted work run before the drawer is touched.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AndroidSystem.idle();
        assertTrue(drawerRow(home, home.getString(R.string.drawer_starred)).performClick());
        AndroidSystem.idle();
        // Only the component class name of the recorded intent is checked, not its extras.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(StarredActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void tappingMarkAllReadReadsTheInbox() throws Exception {
        // Both messages go into the provider before HomeActivity is created, and the precondition
        // assert proves two unread inbox rows exist.
        insertUnread("+15550100", "See you at noon");
        insertUnread("+15550101", "Call me back");
        assertEquals(2, unreadInbox());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The tap happens only after home shows both conversations.
        awaitHomeRows(home, 2);
        assertTrue(drawerRow(home, home.getString(R.string.drawer_mark_all_read)).performClick());
        AndroidSystem.idle();
        // This reads the provider directly, so it passes only if the action writes READ back to
        // the SMS store, not just to the screen.
        assertEquals(0, unreadInbox());
    }

    @Test
    public void tappingFeedbackOpensTheFeedbackFormWhoseSubmitAnswersWithItsOwnCheck() throws Exception {
        // The phone's Android id, as the system has it (Robolectric's phone is online: a mobile network).
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5e1f00d0c0ffee00");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AndroidSystem.idle();
        assertTrue(drawerRow(home, home.getString(R.string.drawer_feedback)).performClick());
        AndroidSystem.idle();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), started.getComponent().getClassName());
        // The recorded intent is replayed into a new FeedBackActivity, because Robolectric records
        // started activities without launching them.
        FeedBackActivity form = Robolectric.buildActivity(FeedBackActivity.class, started).setup().get();
        // The categories come from the feedback server, whose address stays hidden in this build: the request fails
        // in the view model's own error path, which takes the progress view down and leaves no category to choose.
        ActivityFeedbackBinding binding = FeedBackActivity.getBinding(form);
        // Idles up to 50 times while the progress view stays visible; the next assert fails if it
        // is still showing.
        for (int i = 0; i < 50 && binding.progressView.getVisibility() == View.VISIBLE; i++) AndroidSystem.idle();
        assertEquals(View.GONE, binding.progressView.getVisibility());
        // With a message typed but no category to choose, submit is expected to show the
        // not-available toast.
        binding.messageInput.setText("The app is fine");
        assertTrue(binding.submitButton.performClick());
        AndroidSystem.idle();
        assertEquals(form.getString(R.string.lib_feedback_feed_back_cat_not_available), ShadowToast.getTextOfLatestToast());
    }
}
