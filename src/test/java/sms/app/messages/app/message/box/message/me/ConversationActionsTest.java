/*
 * Robolectric tests of the home list's per-row actions. Each test inserts one inbox SMS into the
 * Telephony provider, builds HomeActivity and waits for its first row through homeRow. A tap must
 * start ComposeActivity with the thread's id in the "threadId" extra. A long-press followed by the
 * toolbar's delete and the dialog's positive button must leave the thread with no messages,
 * counted through AndroidSystem.smsCount.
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

/** The home list's conversation actions: a tap opens the thread, long-press + delete + confirm deletes it. */
@RunWith(RobolectricTestRunner.class)
public class ConversationActionsTest {
    /**
     * Set before each test and shared by the helpers for the resolver and the shadow application.
     */
    private Application app;

    @Before
    public void providers() {
        // Each test gets a fresh application with AndroidSystem started and the SMS role held
        // before HomeActivity is built.
        app = RuntimeEnvironment.getApplication();
        AndroidSystem.start(app);
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_SMS);
    }

    /** Puts one inbox message into the provider and returns its thread id. */
    private long insertThread() {
        // A fixed address and body, so every test has exactly one thread with one message.
        ContentValues sms = new ContentValues();
        sms.put(Telephony.Sms.ADDRESS, "+15550100");
        sms.put(Telephony.Sms.BODY, "See you at noon");
        sms.put(Telephony.Sms.DATE, System.currentTimeMillis());
        sms.put(Telephony.Sms.TYPE, Telephony.Sms.MESSAGE_TYPE_INBOX);
        // The provider assigns the thread id; it is read back from the inserted row.
        Uri uri = app.getContentResolver().insert(Telephony.Sms.CONTENT_URI, sms);
        try (Cursor c = app.getContentResolver().query(uri, new String[] {Telephony.Sms.THREAD_ID}, null, null, null)) {
            assertTrue(c.moveToFirst());
            return c.getLong(0);
        }
    }


    /** Opens home and waits until its list shows the conversation row; returns that row. */
    private View homeRow(HomeActivity home) throws InterruptedException {
        // Each pass lets pending work run, then measures and lays out the list at an exact
        // 1080x1920, because a RecyclerView creates no child rows without a layout pass.
        RecyclerView list = home.findViewById(R.id.rv_messages);
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            AndroidSystem.idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            // A row counts only while the list itself is visible as well.
            if (list.getChildCount() > 0 && list.getVisibility() == View.VISIBLE) return list.getChildAt(0);
        }
        // Throws after ten seconds instead of returning null, so callers can use the row directly.
        throw new AssertionError("the home list shows no conversation");
    }

    @Test
    public void tappingAConversationOpensItsThread() throws Exception {
        long threadId = insertThread();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View row = homeRow(home);
        // Clears earlier recorded starts, so the intent read after the tap is the one the tap
        // started.
        shadowOf(app).clearNextStartedActivities();
        assertTrue(row.performClick());
        AndroidSystem.idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ComposeActivity.class.getName(), next.getComponent().getClassName());
        // -1 is the default for a missing extra, so a tap that does not pass the thread id fails
        // here.
        assertEquals(threadId, next.getLongExtra("threadId", -1));
    }

    @Test
    public void longPressDeleteAndConfirmRemovesTheThreadsMessages() throws Exception {
        long threadId = insertThread();
        // A precondition: the thread starts with its one message, so the final zero shows a real
        // deletion.
        assertEquals(1, AndroidSystem.smsCount(app, threadId));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View row = homeRow(home);
        // The long-press selects the row; the delete item's visibility shows that selection mode
        // is active.
        assertTrue(row.performLongClick());
        AndroidSystem.idle();
        androidx.appcompat.widget.Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().findItem(R.id.delete).isVisible());
        // performIdentifierAction returns true only when the item was handled.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.delete, 0));
        AndroidSystem.idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        assertTrue(confirm.isShowing());
        // Deletion happens only after the confirm dialog's positive button is pressed.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deletion finishes after the click returns, so the count is polled for up to ten seconds
        // before the final check.
        long end = System.currentTimeMillis() + 10_000;
        while (AndroidSystem.smsCount(app, threadId) > 0 && System.currentTimeMillis() < end) AndroidSystem.idle();
        assertEquals(0, AndroidSystem.smsCount(app, threadId));
    }
}
