/*
 * Stars and unstars a message from the conversation screen and checks the Starred screen's list,
 * with the app holding the SMS role and the SMS and contacts permissions. openThread inserts one
 * inbox SMS, opens it from the home list and keeps the started intent in conversation.
 * selectMessageAndTap long-presses the shown body and triggers a toolbar action by id, and
 * starredList builds StarredActivity and waits until rows or its empty view show. settle and
 * shownRows supply the waiting and layout these steps need, and the unstar test reuses the saved
 * intent to open the same conversation again.
 */
package sms.app.messages.app.message.box.message.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.role.RoleManager;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.Telephony;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;
import sms.app.messages.app.message.box.message.me.presenter.starred.activity.StarredActivity;

/** In a conversation, long-press a message and tap star: the Starred screen lists it and tapping it opens the
 *  conversation; unstar takes it off. */
@RunWith(RobolectricTestRunner.class)
public class StarMessageTest {
    private static final String BODY = "See you at noon";
    private Application app;
    /**
     * The intent home started for the thread, set by openThread; the tests reopen ComposeActivity
     * with it and compare its threadId extra.
     */
    private Intent conversation;

    @Before
    public void providers() {
        app = RuntimeEnvironment.getApplication();
        AndroidSystem.start(app);
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_SMS);
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS,
                Manifest.permission.SEND_SMS, Manifest.permission.READ_CONTACTS);
    }

    /** Lets the screen's posted and background work run for a moment. */
    private void settle() throws InterruptedException {
        // Five rounds of 200 ms of looper time plus a 50 ms real sleep each: one second of posted
        // work, and about a quarter second for background threads.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    private static int shownRows(RecyclerView list) {
        // Measures and lays out at a fixed 1080 by 1920 pixels, so rows exist without a window; a
        // list that is not VISIBLE counts as zero rows even if it still holds children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getVisibility() == View.VISIBLE ? AndroidSystem.rows(list) : 0;
    }

    /** Opens home, taps the conversation row and opens the compose screen it starts. */
    private ComposeActivity openThread() throws InterruptedException {
        ContentValues sms = new ContentValues();
        sms.put(Telephony.Sms.ADDRESS, "+15550100");
        sms.put(Telephony.Sms.BODY, BODY);
        sms.put(Telephony.Sms.DATE, System.currentTimeMillis());
        sms.put(Telephony.Sms.TYPE, Telephony.Sms.MESSAGE_TYPE_INBOX);
        app.getContentResolver().insert(Telephony.Sms.CONTENT_URI, sms);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView homeList = home.findViewById(R.id.rv_messages);
        AndroidSystem.waitFor(() -> shownRows(homeList) > 0);
        // Clears earlier started intents, so the one read after the click is the one the click
        // started.
        shadowOf(app).clearNextStartedActivities();
        assertTrue(homeList.getChildAt(0).performClick());
        settle();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertNotNull(open);
        conversation = open;
        return Robolectric.buildActivity(ComposeActivity.class, open).setup().get();
    }

    /** The shown message row's body text view, or null while the list shows none. */
    private static TextView shownBody(RecyclerView list) {
        // shownRows runs in the loop test, so the list is laid out again on each pass; the first
        // row holding a TextView with id body wins.
        for (int i = 0; i < shownRows(list); i++) {
            View body = list.getChildAt(i).findViewById(R.id.body);
            if (body instanceof TextView) return (TextView) body;
        }
        return null;
    }

    /** Long-presses the thread's message and taps the given toolbar action. */
    private void selectMessageAndTap(ComposeActivity compose, int action) throws InterruptedException {
        RecyclerView messages = compose.getBinding().rvMessageList;
        AndroidSystem.waitFor(() -> shownBody(messages) != null);
        TextView body = shownBody(messages);
        assertNotNull("the conversation shows no message", body);
        assertEquals(BODY, body.getText().toString());
        assertTrue(body.performLongClick());
        settle();
        Menu menu = compose.getBinding().toolbar.getMenu();
        // The star or unstar item must be visible after the long press, which shows the message
        // was selected.
        assertTrue(menu.findItem(action).isVisible());
        // The screen handles the action and then returns its superclass's answer (false).
        menu.performIdentifierAction(action, 0);
        settle();
    }

    /** Opens the Starred screen and returns its list once loaded. */
    private RecyclerView starredList() throws InterruptedException {
        StarredActivity starred = Robolectric.buildActivity(StarredActivity.class).setup().get();
        RecyclerView list = starred.findViewById(R.id.recyclerView);
        // Waits for either outcome, so an empty starred list returns as soon as its empty view
        // shows rather than waiting out the limit.
        AndroidSystem.waitFor(() -> shownRows(list) > 0 || starred.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        return list;
    }

    @Test
    public void starringAMessageListsItOnTheStarredScreen() throws Exception {
        ComposeActivity compose = openThread();
        selectMessageAndTap(compose, R.id.star);
        RecyclerView list = starredList();
        assertEquals(1, shownRows(list));
        TextView message = list.getChildAt(0).findViewById(R.id.message);
        assertEquals(BODY, message.getText().toString());
        // Tapping the starred message opens its conversation.
        shadowOf(app).clearNextStartedActivities();
        assertTrue(list.getChildAt(0).performClick());
        settle();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertNotNull("tapping the starred message opened nothing", open);
        assertEquals(ComposeActivity.class.getName(), open.getComponent().getClassName());
        // The defaults -1 and -2 differ, so the check fails when either intent lacks threadId
        // instead of passing on two missing extras.
        assertEquals(conversation.getLongExtra("threadId", -1), open.getLongExtra("threadId", -2));
    }

    @Test
    public void unstarringTheMessageTakesItOffTheStarredScreen() throws Exception {
        ComposeActivity compose = openThread();
        selectMessageAndTap(compose, R.id.star);
        assertEquals(1, shownRows(starredList()));
        // The user comes back to the conversation later: the message shows its star, so unstar is offered.
        ComposeActivity again = Robolectric.buildActivity(ComposeActivity.class, conversation).setup().get();
        // This is a new activity, so the un_star item it offers has to come from the stored star.
        selectMessageAndTap(again, R.id.un_star);
        // Zero is expected here: starredList also returns once the empty view is VISIBLE.
        assertEquals(0, shownRows(starredList()));
    }
}
