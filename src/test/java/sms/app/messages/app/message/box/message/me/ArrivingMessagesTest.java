/*
 * Checks how the app reacts to SMS delivered while it runs: the open home list updates, a
 * verification code in a known thread can be copied from the home row, and a message arriving in
 * the open conversation is stored as read. Setup grants the SMS role and the SMS, contacts and
 * notification permissions. arrives delivers a message through AndroidSystem.deliverSms and waits
 * for a posted notification, which the tests take as the point where the conversation is saved.
 * waitFor advances the main looper in 200 ms steps for up to 10 seconds, and laidOut forces a
 * fixed-size layout so that list rows can be inspected.
 */
package sms.app.messages.app.message.box.message.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.app.role.RoleManager;
import android.content.ClipboardManager;
import android.database.Cursor;
import android.os.Looper;
import android.provider.Telephony;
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

/**
 * Messages arrive while the app is in use: the open home list shows them, a known thread keeps its code, and one
 * arriving in the open conversation is stored read.
 */
@RunWith(RobolectricTestRunner.class)
public class ArrivingMessagesTest {
    private Application app;

    @Before
    public void providers() {
        app = RuntimeEnvironment.getApplication();
        AndroidSystem.start(app);
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_SMS);
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_CONTACTS, Manifest.permission.POST_NOTIFICATIONS);
    }

    /**
     * Each pass advances the main looper by 200 ms of scheduler time and then tests the condition;
     * the 20 ms real sleep gives background threads time to post their results. It throws with the
     * given text once 10 seconds of wall-clock time have passed.
     */
    private static void waitFor(BooleanSupplier done, String what) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError(what);
    }

    private static boolean laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // True only when the list is visible and has at least one row, so callers may then read
        // child 0.
        return list.getVisibility() == View.VISIBLE && list.getChildCount() > 0;
    }

    /** Delivers the SMS and waits until the app has notified it (it has then saved the conversation). */
    private void arrives(String sender, String text) throws Exception {
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // Clearing earlier notifications keeps a second call, as in the code test, from passing at
        // once on the first message's notification.
        nm.cancelAll();
        AndroidSystem.deliverSms(app, sender, text);
        waitFor(() -> !shadowOf(nm).getAllNotifications().isEmpty(), "the SMS is not notified");
    }

    @Test
    public void openHomeListShowsTheArrivingSms() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // One second of looper time lets home finish its first load before the SMS arrives, so the
        // wait below sees the list change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = home.findViewById(R.id.rv_messages);

        arrives("+15550123", "Lunch at one");

        // The first row's snippet must become the new body; the condition is checked again on each
        // poll until it matches or 10 seconds pass.
        waitFor(() -> laidOut(list) && "Lunch at one".contentEquals(
                ((TextView) list.getChildAt(0).findViewById(R.id.snippet)).getText()), "the open home list stays as it was");
    }

    @Test
    public void codeArrivingInAKnownThreadIsCopiedFromTheHomeRow() throws Exception {
        // The first message creates the thread, so the code arrives in a thread that is already
        // known.
        arrives("+15550177", "Hello there");
        arrives("+15550177", "Your verification code is 482913");
        // The language callback classifies it just after and stores the code, which home shows when opened.
        waitFor(() -> "482913".equals(AndroidSystem.appStore(app, "SELECT otpCode FROM conversation_table")),
                "the app's store never holds the conversation's code");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.rv_messages);
        // Home shows the copy control only on a row whose conversation has a stored code.
        waitFor(() -> laidOut(list) && list.getChildAt(0).findViewById(R.id.tvOTP).getVisibility() == View.VISIBLE,
                "the home row shows no copy-OTP control");
        assertTrue(list.getChildAt(0).findViewById(R.id.tvOTP).performClick());
        // Tapping the control must put exactly the code digits on the clipboard's primary clip.
        assertEquals("482913",
                String.valueOf(app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText()));
    }

    /** The read column of the provider's SMS row with the given body, or null while there is none. */
    private String providerRead(String body) {
        try (Cursor c = app.getContentResolver().query(Telephony.Sms.CONTENT_URI, new String[] {Telephony.Sms.READ},
                Telephony.Sms.BODY + " = ?", new String[] {body}, null)) {
            // Returns null both for a null cursor and for no matching row, so the caller can poll
            // until the row exists.
            return c != null && c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Test
    public void smsArrivingInTheOpenConversationIsStoredRead() throws Exception {
        arrives("+15550144", "Are you home");
        // The notification's tap opens the conversation.
        shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0).contentIntent.send();
        // Robolectric records the intent without launching anything, so the recorded intent is
        // used to build and set up ComposeActivity.
        Robolectric.buildActivity(ComposeActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The second message goes to the same sender, so it lands in the conversation that is now
        // open.
        AndroidSystem.deliverSms(app, "+15550144", "On my way");
        waitFor(() -> providerRead("On my way") != null, "the SMS is not stored in the provider");
        // The provider stores READ as an integer; read as a string, 1 means read.
        assertEquals("1", providerRead("On my way"));
    }
}
