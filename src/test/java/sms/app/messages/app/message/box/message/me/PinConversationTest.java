/*
 * Checks pinning and unpinning a home conversation through the selection toolbar. Two inbox SMS
 * are inserted an hour apart, so date order lists the newer one first. A long press selects the
 * older row, and the toolbar's pin item lifts it to the top with its pinned marker shown. A
 * freshly built HomeActivity must show the same order, which proves the flag is stored rather than
 * held in the first screen. Unpinning from that second screen restores date order. Each change to
 * the list is awaited through twoRows, which polls until two rows are laid out.
 */
package sms.app.messages.app.message.box.message.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.role.RoleManager;
import android.content.ContentValues;
import android.os.Looper;
import android.provider.Telephony;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;

/** Long-press the older of two home conversations, tap the toolbar's pin: it is listed first, shown pinned. */
@RunWith(RobolectricTestRunner.class)
public class PinConversationTest {
    private Application app;

    @Before
    public void providers() {
        app = RuntimeEnvironment.getApplication();
        AndroidSystem.start(app);
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_SMS);
    }

    /**
     * Each row is stored as received (inbox type) with the given date in epoch milliseconds, which
     * sets its place in date order.
     */
    private void insertSms(String address, String body, long date) {
        ContentValues sms = new ContentValues();
        sms.put(Telephony.Sms.ADDRESS, address);
        sms.put(Telephony.Sms.BODY, body);
        sms.put(Telephony.Sms.DATE, date);
        sms.put(Telephony.Sms.TYPE, Telephony.Sms.MESSAGE_TYPE_INBOX);
        app.getContentResolver().insert(Telephony.Sms.CONTENT_URI, sms);
    }

    /** Waits until the home list shows two rows and returns the list laid out. */
    private RecyclerView twoRows(HomeActivity home) throws InterruptedException {
        RecyclerView list = home.findViewById(R.id.rv_messages);
        // The deadline is wall-clock time, 10 seconds from the call, not Robolectric's paused
        // clock.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            AndroidSystem.idle();
            // An explicit measure and layout at 1080x1920 make the RecyclerView create and bind
            // its rows, so getChildAt sees them.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            // Only a visible list with exactly two rows counts; one row or an extra row keeps the
            // loop polling until the deadline.
            if (AndroidSystem.rows(list) == 2 && list.getVisibility() == View.VISIBLE) return list;
        }
        throw new AssertionError("the home list does not show the two conversations");
    }

    private static String snippet(View row) {
        return ((TextView) row.findViewById(R.id.snippet)).getText().toString();
    }

    private static boolean shownPinned(View row) {
        return row.findViewById(R.id.pinned).getVisibility() == View.VISIBLE;
    }

    @Test
    public void pinFromSelectionToolbarListsTheOlderConversationFirst() throws Exception {
        long now = System.currentTimeMillis();
        // 3_600_000 ms is one hour, so this message dates an hour before the next one.
        insertSms("+15550100", "Older message", now - 3_600_000);
        insertSms("+15550200", "Newer message", now);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = twoRows(home);
        assertEquals("Newer message", snippet(list.getChildAt(0)));
        View older = list.getChildAt(1);
        assertEquals("Older message", snippet(older));
        assertFalse(shownPinned(older));

        // performLongClick returns true only if a listener handled the press, which here starts
        // the selection.
        assertTrue(older.performLongClick());
        AndroidSystem.idle();
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().findItem(R.id.pin).isVisible());
        assertFalse(toolbar.getMenu().findItem(R.id.unpin).isVisible());
        // This runs the pin item's action as a tap on it would, and returns true only if the menu
        // handled it.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.pin, 0));
        // The list is awaited again, because the reordering shows only after the list reloads.
        list = twoRows(home);
        assertEquals("Older message", snippet(list.getChildAt(0)));
        assertTrue(shownPinned(list.getChildAt(0)));
        // The pin item is hidden again once the pin is applied.
        assertFalse(toolbar.getMenu().findItem(R.id.pin).isVisible());

        // The pinned flag is kept: a new home screen still lists it first, pinned.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        list = twoRows(again);
        assertEquals("Older message", snippet(list.getChildAt(0)));
        assertTrue(shownPinned(list.getChildAt(0)));
        assertFalse(shownPinned(list.getChildAt(1)));

        // Long-press it again: the toolbar offers unpin, which puts it back in date order.
        assertTrue(list.getChildAt(0).performLongClick());
        AndroidSystem.idle();
        Toolbar toolbar2 = again.findViewById(R.id.toolbar);
        assertTrue(toolbar2.getMenu().findItem(R.id.unpin).isVisible());
        assertTrue(toolbar2.getMenu().performIdentifierAction(R.id.unpin, 0));
        list = twoRows(again);
        assertEquals("Newer message", snippet(list.getChildAt(0)));
        // With the pin removed the older conversation falls back to the second row, unmarked.
        assertFalse(shownPinned(list.getChildAt(1)));
    }
}
