/*
 * Robolectric tests that drive the app's real screens to block, unblock and delete a thread. Each
 * test puts inbox messages into the Telephony SMS provider and reads their thread ids back. It
 * then works through HomeActivity's list, SettingsActivity's sync, ConversationInfoActivity's
 * block row and confirm dialog, and BlockingActivity's long-press toolbar actions. Sync must run
 * before blocking, because the block flag lives in the app's own store. Every wait loops on
 * AndroidSystem.idle against a ten-second wall-clock deadline and leaves a later assertion to fail
 * on timeout instead of hanging.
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
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.me.presenter.block.activity.BlockingActivity;
import sms.app.messages.app.message.box.message.me.presenter.conversationinfo.activity.ConversationInfoActivity;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;
import sms.app.messages.app.message.box.message.me.presenter.setting.SettingsActivity;

/**
 * Blocking a thread from its details screen (ConversationInfoActivity, the block row and its confirm dialog) takes
 * it off the home list and into the blocked screen; unblocking it there brings it back home.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockConversationTest {
    /**
     * The Robolectric application, set in providers() before each test; the helpers use it for the
     * content resolver and its shadow.
     */
    private Application app;

    @Before
    public void providers() {
        // Runs before every test, so each one starts with AndroidSystem started for a fresh
        // application and the SMS role already held when an activity is built.
        app = RuntimeEnvironment.getApplication();
        AndroidSystem.start(app);
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_SMS);
    }

    /** Puts one inbox message from the address into the provider and returns its thread id. */
    private long insertThread(String address, String body) {
        // The thread id is not chosen here; the provider assigns it on insert, and the query below
        // reads it back from the returned row.
        ContentValues sms = new ContentValues();
        sms.put(Telephony.Sms.ADDRESS, address);
        sms.put(Telephony.Sms.BODY, body);
        sms.put(Telephony.Sms.DATE, System.currentTimeMillis());
        sms.put(Telephony.Sms.TYPE, Telephony.Sms.MESSAGE_TYPE_INBOX);
        Uri uri = app.getContentResolver().insert(Telephony.Sms.CONTENT_URI, sms);
        try (Cursor c = app.getContentResolver().query(uri, new String[] {Telephony.Sms.THREAD_ID}, null, null, null)) {
            // Fails the test if the inserted row cannot be read back, rather than letting getLong
            // throw on an empty cursor.
            assertTrue(c.moveToFirst());
            return c.getLong(0);
        }
    }

    private static List<Long> ids(List<Conversation> conversations) {
        // Keeps the list's order and count, so comparing the result with List.of checks that
        // exactly those threads are listed in that order.
        List<Long> ids = new ArrayList<>();
        for (Conversation c : conversations) ids.add(c.getId());
        return ids;
    }

    /** A fresh home screen's thread ids, once its list has loaded at least one. */
    private List<Long> homeThreads() throws InterruptedException {
        // A new HomeActivity is built on every call, so the list reflects the store as it is now,
        // not a cached screen.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The loop stops at the first non-empty list, which may still be partly loaded; if nothing
        // loads within ten seconds, an empty list is returned.
        long end = System.currentTimeMillis() + 10_000;
        while (home.getConversationList().isEmpty() && System.currentTimeMillis() < end) AndroidSystem.idle();
        return ids(home.getConversationList());
    }

    /**
     * Settings > Sync messages: copies the provider's threads into the app's own store, where a thread's flags
     * (blocked, archived, pinned) are kept. Nothing else brings a thread that is only in the provider there.
     */
    private void syncFromSettings() throws Exception {
        // Sync reads the provider and contacts, so both permissions are granted before the screen
        // is built.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_SMS, android.Manifest.permission.READ_CONTACTS);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // performClick returns true only when a click listener is set, so this also asserts that
        // the sync row is wired.
        assertTrue(settings.getBinding().sync.performClick());
        // The private isConvSyncing flag is the only completion signal available, so it is read by
        // reflection.
        java.lang.reflect.Field syncing = SettingsActivity.class.getDeclaredField("isConvSyncing");
        syncing.setAccessible(true);
        long end = System.currentTimeMillis() + 10_000;
        // do-while gives the looper at least one pass even if the flag still reads false straight
        // after the click.
        do AndroidSystem.idle(); while ((Boolean) syncing.get(settings) && System.currentTimeMillis() < end);
        // Fails if sync is still running after ten seconds.
        assertTrue(!(Boolean) syncing.get(settings));
    }

    /**
     * Syncs, blocks the thread from its details, then in the blocked screen long-presses its row and takes the
     * toolbar's action; returns the confirmation dialog shown.
     */
    private AlertDialog blockedScreenAction(long threadId, int action) throws Exception {
        // Order matters: sync makes the thread known to the app's store, blocking sets its flag,
        // and the blocked screen then lists it.
        syncFromSettings();
        blockFromDetails(threadId);
        BlockingActivity blocking = blockedScreenListing(threadId);

        RecyclerView list = blocking.getBinding().rvConversations;
        // A RecyclerView has no child rows until it is measured and laid out, so the list is laid
        // out before rows are counted.
        AndroidSystem.layout(list);
        assertTrue(list.getChildCount() > 0);
        // The long-press selects the row; the visibility check below shows that the selection
        // brought up the requested toolbar action.
        assertTrue(list.getChildAt(0).performLongClick());
        AndroidSystem.idle();
        androidx.appcompat.widget.Toolbar toolbar = blocking.getBinding().toolbar;
        assertTrue(toolbar.getMenu().findItem(action).isVisible());
        // The activity's onOptionsItemSelected handles it and answers super's false.
        toolbar.getMenu().performIdentifierAction(action, 0);
        AndroidSystem.idle();
        // Null when no dialog was shown; callers assert on the result.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Opens the thread's details, taps its block row and confirms the dialog. */
    private void blockFromDetails(long threadId) throws InterruptedException {
        // The details screen reads the thread from the "threadId" extra.
        ConversationInfoActivity info = Robolectric.buildActivity(ConversationInfoActivity.class,
                new Intent(app, ConversationInfoActivity.class).putExtra("threadId", threadId)).setup().get();
        View block = null;
        long end = System.currentTimeMillis() + 10_000;
        // Each pass lets pending work run, lays the list out again and looks for a visible block
        // row; a hidden row does not count.
        while (block == null && System.currentTimeMillis() < end) {
            AndroidSystem.idle();
            AndroidSystem.layout(info.getBinding().recyclerView);
            View found = info.getBinding().recyclerView.findViewById(R.id.block);
            if (found != null && found.getVisibility() == View.VISIBLE) block = found;
        }
        assertNotNull("the details screen shows no block row", block);
        assertTrue(block.performClick());
        AndroidSystem.idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        assertTrue(confirm.isShowing());
        // No idle follows the confirm; callers poll afterwards, as blockedScreenListing does.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Opens the blocked screen and waits until it lists the thread. */
    private BlockingActivity blockedScreenListing(long threadId) throws InterruptedException {
        BlockingActivity blocking = Robolectric.buildActivity(BlockingActivity.class).setup().get();
        long end = System.currentTimeMillis() + 10_000;
        // getBlockedConvList is a static accessor taking the activity; the loop waits until the
        // thread appears or ten seconds pass.
        while (!ids(BlockingActivity.getBlockedConvList(blocking)).contains(threadId) && System.currentTimeMillis() < end) {
            AndroidSystem.idle();
        }
        // Asserts that exactly this one thread is blocked, so any other blocked thread fails the
        // check.
        assertEquals(List.of(threadId), ids(BlockingActivity.getBlockedConvList(blocking)));
        return blocking;
    }

    @Test
    public void blockingFromTheDetailsMovesTheThreadFromHomeToTheBlockedScreen() throws Exception {
        // Two threads from different addresses: one is blocked and the other shows that home keeps
        // the rest.
        long spam = insertThread("+15550100", "You won a prize");
        long friend = insertThread("+15550199", "See you at noon");
        List<Long> before = homeThreads();
        assertTrue(before.contains(spam) && before.contains(friend));
        // Without this sync the thread exists only in the provider, and blocking from the details
        // screen has nothing in the app's store to flag.
        syncFromSettings();

        blockFromDetails(spam);
        blockedScreenListing(spam);
        // The home screen must now list only the other thread.
        assertEquals(List.of(friend), homeThreads());
    }

    @Test
    public void unblockingInTheBlockedScreenBringsTheThreadBackHome() throws Exception {
        long spam = insertThread("+15550100", "You won a prize");
        long friend = insertThread("+15550199", "See you at noon");
        // Both threads are on home before anything is blocked.
        assertEquals(2, homeThreads().size());
        AlertDialog confirm = blockedScreenAction(spam, R.id.un_block);
        assertNotNull(confirm);
        // Unblocking happens only when the blocked screen's confirm dialog is accepted.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // homeThreads returns at the first non-empty list, so home is rebuilt until both threads
        // load or ten seconds pass.
        long end = System.currentTimeMillis() + 10_000;
        List<Long> home = homeThreads();
        while (home.size() < 2 && System.currentTimeMillis() < end) home = homeThreads();
        assertTrue(home.contains(spam) && home.contains(friend));
    }

    @Test
    public void deletingInTheBlockedScreenRemovesTheThreadsMessages() throws Exception {
        long spam = insertThread("+15550100", "You won a prize");
        long friend = insertThread("+15550199", "See you at noon");
        assertEquals(2, homeThreads().size());
        // Same path as unblocking, but with the toolbar's delete action.
        AlertDialog confirm = blockedScreenAction(spam, R.id.delete);
        assertTrue(confirm != null && confirm.isShowing());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        AndroidSystem.waitFor(() -> AndroidSystem.smsCount(app, spam) == 0);
        assertEquals(0, AndroidSystem.smsCount(app, spam));
        // The other thread still has its single message, so delete removed only the selected
        // thread's messages.
        assertEquals(1, AndroidSystem.smsCount(app, friend));
    }
}
