/*
 * Opens a two-message conversation the way a user would and acts on one message. openThread seeds
 * two inbox messages from one address a minute apart, opens home, taps its first row and builds
 * ComposeActivity from the intent that tap started, checking both bodies in time order.
 * selectAndTap long-presses a body by its text and fires a toolbar action. The delete test then
 * confirms the dialog and checks both the provider and the list; the copy test reads the
 * clipboard.
 */
package sms.app.messages.app.message.box.message.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.provider.Telephony;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;

/** In a conversation of two messages, long-press one and delete it (confirming), or copy its text. */
@RunWith(RobolectricTestRunner.class)
public class MessageActionsTest {
    private static final String FIRST = "Bring the blue folder";
    private static final String SECOND = "Meeting moved to three";
    private Application app;

    @Before
    public void providers() {
        app = RuntimeEnvironment.getApplication();
        AndroidSystem.start(app);
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_SMS);
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS,
                Manifest.permission.SEND_SMS, Manifest.permission.READ_CONTACTS);
    }

    /**
     * A fixed settle of five idle passes; unlike AndroidSystem.waitFor it has no condition, so
     * work needing more passes is not awaited.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) AndroidSystem.idle();
    }

    /** The message bodies the list shows, top to bottom. */
    private static List<TextView> shownBodies(RecyclerView list) {
        AndroidSystem.layout(list);
        List<TextView> bodies = new ArrayList<>();
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            View body = list.getChildAt(i).findViewById(R.id.body);
            if (body instanceof TextView) bodies.add((TextView) body);
        }
        return bodies;
    }

    private static List<String> shownTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (TextView t : shownBodies(list)) texts.add(t.getText().toString());
        return texts;
    }

    /**
     * Both messages use the same address, so they are expected to form one conversation; READ and
     * THREAD_ID are left unset.
     */
    private void insertSms(String body, long date) {
        ContentValues sms = new ContentValues();
        sms.put(Telephony.Sms.ADDRESS, "+15550100");
        sms.put(Telephony.Sms.BODY, body);
        sms.put(Telephony.Sms.DATE, date);
        sms.put(Telephony.Sms.TYPE, Telephony.Sms.MESSAGE_TYPE_INBOX);
        app.getContentResolver().insert(Telephony.Sms.CONTENT_URI, sms);
    }

    /** Opens home, taps the two-message conversation and opens the compose screen it starts. */
    private ComposeActivity openThread() throws InterruptedException {
        // FIRST is dated a minute before SECOND, so the expected order is FIRST then SECOND, both
        // on screen and in providerBodies, which sorts by DATE ascending.
        long now = System.currentTimeMillis();
        insertSms(FIRST, now - 60_000);
        insertSms(SECOND, now);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView homeList = home.findViewById(R.id.rv_messages);
        AndroidSystem.waitFor(() -> { AndroidSystem.layout(homeList); return homeList.getChildCount() > 0; });
        shadowOf(app).clearNextStartedActivities();
        // With a single sender there is one conversation, so the first row is that thread.
        assertTrue(homeList.getChildAt(0).performClick());
        settle();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertNotNull(open);
        // The recorded intent is replayed into a new ComposeActivity, since Robolectric records
        // the start without launching it.
        ComposeActivity compose = Robolectric.buildActivity(ComposeActivity.class, open).setup().get();
        RecyclerView messages = compose.getBinding().rvMessageList;
        AndroidSystem.waitFor(() -> shownBodies(messages).size() == 2);
        assertEquals(List.of(FIRST, SECOND), shownTexts(messages));
        return compose;
    }

    /** Long-presses the message with the given text and taps the given toolbar action. */
    private void selectAndTap(ComposeActivity compose, String text, int action) throws InterruptedException {
        TextView target = null;
        // Only laid-out rows are searched, and if several bodies match, the last one wins.
        for (TextView t : shownBodies(compose.getBinding().rvMessageList)) {
            if (text.equals(t.getText().toString())) target = t;
        }
        assertNotNull(target);
        assertTrue(target.performLongClick());
        settle();
        Menu menu = compose.getBinding().toolbar.getMenu();
        // The action must be visible after the long-press, which confirms that a message is
        // selected.
        assertTrue(menu.findItem(action).isVisible());
        // The screen handles the action and then returns its superclass's answer (false).
        menu.performIdentifierAction(action, 0);
        settle();
    }

    /**
     * Reads every body in the provider, not just one thread; this matches expectations only
     * because the test inserts nothing else.
     */
    private List<String> providerBodies() {
        List<String> bodies = new ArrayList<>();
        try (Cursor c = app.getContentResolver().query(Telephony.Sms.CONTENT_URI,
                new String[] {Telephony.Sms.BODY}, null, null, Telephony.Sms.DATE + " ASC")) {
            while (c != null && c.moveToNext()) bodies.add(c.getString(0));
        }
        return bodies;
    }

    @Test
    public void deletingOneSelectedMessageRemovesOnlyIt() throws Exception {
        ComposeActivity compose = openThread();
        selectAndTap(compose, FIRST, R.id.delete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no delete confirmation shows", dialog instanceof AlertDialog && dialog.isShowing());
        assertTrue(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        RecyclerView messages = compose.getBinding().rvMessageList;
        AndroidSystem.waitFor(() -> shownBodies(messages).size() == 1);
        // Both checks are needed: the provider proves the message left storage, and the list
        // proves the open screen updated.
        assertEquals(List.of(SECOND), providerBodies());
        assertEquals(List.of(SECOND), shownTexts(messages));
    }

    @Test
    public void copyingASelectedMessagePutsItsTextOnTheClipboard() throws Exception {
        ComposeActivity compose = openThread();
        selectAndTap(compose, SECOND, R.id.copy);
        // Only the first clip item's text is compared.
        ClipData clip = app.getSystemService(ClipboardManager.class).getPrimaryClip();
        assertNotNull("nothing was copied", clip);
        assertEquals(SECOND, clip.getItemAt(0).getText().toString());
    }
}
