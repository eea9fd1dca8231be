/*
 * Checks that archiving a conversation from a long-press on the home list moves it out of the
 * inbox and into the archived list, and that this survives a fresh home screen. Setup calls
 * AndroidSystem.start and marks the SMS role as held. The test inserts one message, builds
 * HomeActivity, long-presses the first row and fires the toolbar's archive action. The helpers
 * re-measure and lay out the RecyclerViews at a fixed 1080x1920 size so that rows exist to click
 * and count. The drawer helper switches between the inbox and archived lists by matching row
 * titles.
 */
package sms.app.messages.app.message.box.message.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.role.RoleManager;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.Telephony;
import android.view.View;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;

/** Long-press a home conversation, tap the toolbar's archive: it leaves the inbox and shows in the archived list. */
@RunWith(RobolectricTestRunner.class)
public class ArchiveConversationTest {
    /**
     * Assigned in providers before each test; the other helpers use its content resolver and
     * resources.
     */
    private Application app;

    @Before
    public void providers() {
        app = RuntimeEnvironment.getApplication();
        AndroidSystem.start(app);
        // Robolectric's RoleManager shadow then reports the SMS role as held, which the home
        // screen can check before it shows the provider's messages.
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_SMS);
    }

    /** Puts one inbox message into the provider and returns its thread id. */
    private long insertThread() {
        ContentValues sms = new ContentValues();
        sms.put(Telephony.Sms.ADDRESS, "+15550100");
        sms.put(Telephony.Sms.BODY, "See you at noon");
        sms.put(Telephony.Sms.DATE, System.currentTimeMillis());
        sms.put(Telephony.Sms.TYPE, Telephony.Sms.MESSAGE_TYPE_INBOX);
        // The provider assigns the thread id on insert, so it is read back from the returned row
        // Uri below.
        Uri uri = app.getContentResolver().insert(Telephony.Sms.CONTENT_URI, sms);
        try (Cursor c = app.getContentResolver().query(uri, new String[] {Telephony.Sms.THREAD_ID}, null, null, null)) {
            // Fails the test if the inserted row cannot be read back.
            assertTrue(c.moveToFirst());
            // Column 0 is THREAD_ID because it is the only column requested.
            return c.getLong(0);
        }
    }

    private int smsCount(long threadId) {
        try (Cursor c = app.getContentResolver().query(Telephony.Sms.CONTENT_URI, null,
                Telephony.Sms.THREAD_ID + " = " + threadId, null, null)) {
            return c.getCount();
        }
    }

    /** Opens home and waits until its list shows the conversation row; returns that row. */
    private View homeRow(HomeActivity home) throws InterruptedException {
        RecyclerView list = home.findViewById(R.id.rv_messages);
        // A wall-clock limit of 10 seconds; each pass idles the app and then forces a layout pass.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            AndroidSystem.idle();
            // Robolectric runs no real layout pass for a detached size, so without this measure
            // and layout the RecyclerView would report no children even with a filled adapter.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            // Only a visible list with at least one child counts; the first child is the single
            // inserted conversation.
            if (list.getChildCount() > 0 && list.getVisibility() == View.VISIBLE) return list.getChildAt(0);
        }
        // Reached only after the 10 seconds pass without a visible row.
        throw new AssertionError("the home list shows no conversation");
    }

    private int shownRows(HomeActivity home) throws InterruptedException {
        RecyclerView list = home.findViewById(R.id.rv_messages);
        AndroidSystem.idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // A hidden list counts as zero rows whatever its adapter holds, so an empty-state layout
        // reads as zero.
        return list.getVisibility() == View.VISIBLE ? AndroidSystem.rows(list) : 0;
    }

    /** Opens the drawer as the edge swipe does and taps its row titled with `title`. */
    private void tapDrawerRow(HomeActivity home, int title) throws InterruptedException {
        // The DrawerLayout is taken as the parent of the navigation view; passing false to
        // openDrawer opens it at once, with no animation to wait for.
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.nav_view).getParent();
        drawer.openDrawer(GravityCompat.START, false);
        AndroidSystem.idle();
        RecyclerView list = home.findViewById(R.id.rv_drawer_list);
        // Same forced layout as the home list, so the drawer rows exist as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_nav_menu_title);
            // The resource id is resolved to text and compared with contentEquals, because getText
            // returns a CharSequence.
            if (text != null && home.getString(title).contentEquals(text.getText())) {
                // performClick returns true only if a click listener ran, so a row without a
                // handler fails here.
                assertTrue(list.getChildAt(i).performClick());
                AndroidSystem.idle();
                return;
            }
        }
        // No visible drawer row carried the wanted title.
        throw new AssertionError("the drawer shows no row " + home.getString(title));
    }

    @Test
    public void longPressArchiveMovesTheConversationToTheArchivedList() throws Exception {
        insertThread();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View row = homeRow(home);
        // A long press starts selection mode, which is what shows the archive action in the
        // toolbar.
        assertTrue(row.performLongClick());
        AndroidSystem.idle();
        androidx.appcompat.widget.Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().findItem(R.id.archive).isVisible());
        // Runs the archive menu item as a toolbar tap would; true means the action was handled.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.archive, 0));
        AndroidSystem.idle();
        // With the only conversation archived, the inbox list shows nothing or is hidden.
        assertEquals(0, shownRows(home));
        // Leaving selection mode hides the archive action again.
        assertTrue(!toolbar.getMenu().findItem(R.id.archive).isVisible());
        tapDrawerRow(home, R.string.drawer_archived);
        assertTrue(home.isArchiveMenu());
        assertEquals(1, shownRows(home));
        // Back to the inbox: still not there.
        tapDrawerRow(home, R.string.drawer_inbox);
        assertEquals(0, shownRows(home));
        // The archived flag is kept: a new home screen shows it only in the archived list.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tapDrawerRow(again, R.string.drawer_archived);
        // Throws if the archived list of the new screen never shows a row.
        homeRow(again);
        tapDrawerRow(again, R.string.drawer_inbox);
        // The inbox of the new screen stays empty.
        assertEquals(0, shownRows(again));
    }
}
