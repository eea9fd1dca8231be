/*
 * Robolectric tests that a received verification SMS's code can be copied to the clipboard.
 * receiveOtpSms delivers the message through AndroidSystem.deliverSms and waits in stages: one row
 * in the provider's inbox, then a posted notification, then otpCode "482913" in the app's
 * conversation_table. Only after that is HomeActivity built. One test taps the home row's tvOTP
 * control. The other opens ComposeActivity from the row's started intent and taps the message's
 * OTP view. Both read the clipboard's first item.
 */
package sms.app.messages.app.message.box.message.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.app.role.RoleManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.content.Intent;
import android.os.Looper;
import android.provider.Telephony;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sms.app.messages.app.message.box.message.data_module.receiver.SmsBroadcastReceiver;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;

/** A received verification SMS: its one-time code is copied from the home row and from the conversation screen. */
@RunWith(RobolectricTestRunner.class)
public class CopyOtpTest {
    /**
     * The tests expect the trailing digits, 482913, to be taken as the code.
     */
    private static final String BODY = "Your verification code is 482913";
    private Application app;

    @Before
    public void providers() {
        app = RuntimeEnvironment.getApplication();
        AndroidSystem.start(app);
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_SMS);
        // POST_NOTIFICATIONS is included because receiveOtpSms waits for the app's notification.
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_CONTACTS, Manifest.permission.POST_NOTIFICATIONS);
    }

    /** The SMS arrives as ReceiveSmsTest delivers it: SMS_DELIVER to the manifest's receiver. */
    private void receiveOtpSms() throws Exception {
        AndroidSystem.deliverSms(app, "+15550177", BODY);
        // Exactly one inbox row, since every test starts with an empty provider and receives one
        // SMS.
        waitFor(() -> {
            try (Cursor c = app.getContentResolver().query(Telephony.Sms.Inbox.CONTENT_URI, null, null, null, null)) {
                return c != null && c.getCount() == 1;
            }
        }, "the SMS is not stored");
        // The app notifies once it has stored the conversation; its language callback classifies it just after and
        // stores the code, which home shows when opened.
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        waitFor(() -> !shadowOf(nm).getAllNotifications().isEmpty(), "the SMS is not notified");
        // Home shows a copy control only once the code is in the app's store, so this is the last
        // wait before any screen is built.
        waitFor(() -> "482913".equals(AndroidSystem.appStore(app, "SELECT otpCode FROM conversation_table")),
                "the app's store never holds the conversation's code");
    }

    private static void waitFor(BooleanSupplier done, String what) throws InterruptedException {
        // Each pass advances the main looper by 200 ms of virtual time, checks the condition, and
        // then sleeps 20 ms of real time so work on other threads can progress; after 30 seconds
        // it throws with the given message.
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError(what);
    }

    private String clipboardText() {
        ClipData clip = app.getSystemService(ClipboardManager.class).getPrimaryClip();
        // Fails with a message when no clip exists; String.valueOf turns null text into "null", so
        // the equality check fails instead of throwing.
        assertNotNull("nothing on the clipboard", clip);
        return String.valueOf(clip.getItemAt(0).getText());
    }

    /** The home row of the conversation, once it shows its copy-OTP control. */
    private View homeRowWithOtp(HomeActivity home) throws InterruptedException {
        RecyclerView list = home.findViewById(R.id.rv_messages);
        // Lays the list out on each pass and accepts the first row only once its tvOTP control is
        // visible.
        waitFor(() -> {
            AndroidSystem.layout(list);
            return list.getVisibility() == View.VISIBLE && list.getChildCount() > 0
                    && list.getChildAt(0).findViewById(R.id.tvOTP).getVisibility() == View.VISIBLE;
        }, "the home row shows no copy-OTP control");
        return list.getChildAt(0);
    }

    @Test
    public void homeRowCopiesTheCode() throws Exception {
        receiveOtpSms();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View row = homeRowWithOtp(home);
        // The click itself copies the code; no idle is needed before reading the clipboard.
        assertTrue(row.findViewById(R.id.tvOTP).performClick());
        assertEquals("482913", clipboardText());
    }

    @Test
    public void conversationScreenCopiesTheCode() throws Exception {
        receiveOtpSms();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View row = homeRowWithOtp(home);
        // Clears earlier starts, so the intent read is the one started by the row tap.
        shadowOf(app).clearNextStartedActivities();
        assertTrue(row.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertNotNull(open);
        assertEquals(ComposeActivity.class.getName(), open.getComponent().getClassName());
        // Robolectric records the start without launching it, so compose is built from the
        // recorded intent.
        ComposeActivity compose = Robolectric.buildActivity(ComposeActivity.class, open).setup().get();
        RecyclerView messages = compose.findViewById(R.id.rvMessageList);
        // A one-element array lets the lambda hand back the matching row, because captured locals
        // must be effectively final.
        View[] shown = new View[1];
        waitFor(() -> {
            AndroidSystem.layout(messages);
            for (int i = 0; i < messages.getChildCount(); i++) {
                // Searches every laid-out row, since the code's control may sit on any message
                // row.
                View lay = messages.getChildAt(i).findViewById(R.id.cl_otp_view_lay);
                if (lay != null && lay.getVisibility() == View.VISIBLE) {
                    shown[0] = messages.getChildAt(i);
                    return true;
                }
            }
            return false;
        }, "the message shows no copy-OTP control");
        View message = shown[0];
        // The message shows the code wrapped in double quotes, while the clipboard gets it without
        // them.
        assertEquals("\"482913\"", ((TextView) message.findViewById(R.id.textView2)).getText().toString());
        assertTrue(message.findViewById(R.id.cl_otp_view).performClick());
        assertEquals("482913", clipboardText());
    }
}
