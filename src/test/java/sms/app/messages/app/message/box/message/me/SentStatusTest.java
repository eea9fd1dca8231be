package sms.app.messages.app.message.box.message.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.role.RoleManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;
import androidx.recyclerview.widget.RecyclerView;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowSubscriptionManager;
import sms.app.messages.app.message.box.message.me.presenter.contact.activity.ContactActivity;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;

/** The radio's answer to a sent text: the sentIntent the app handed SmsManager comes back OK or failed. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SmsServiceShadow.class)
public class SentStatusTest {
    private static final String NUMBER = "5550123";
    private Application app;

    @Before
    public void providers() {
        app = RuntimeEnvironment.getApplication();
        AndroidSystem.start(app);
        // Role, permissions, the messaging feature and a single active SIM are set before any
        // activity is built, so one subscription exists when compose sends.
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_SMS);
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_CONTACTS);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY_MESSAGING, true);
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfoList(
                Collections.singletonList(ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder()
                        .setId(1).setSimSlotIndex(0).setDisplayName("SIM 1").buildSubscriptionInfo()));
    }

    /** Home's new-message button, a typed number, compose: sends the body; returns the sentIntent handed over. */
    private PendingIntent sendFromHome(String body) throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The click must be handled; the intent it starts is taken at once as the ContactActivity
        // to build.
        assertTrue(home.findViewById(R.id.compose).performClick());
        ContactActivity picker = Robolectric.buildActivity(ContactActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        AndroidSystem.waitFor(() -> false, 1_000);
        // The list is laid out on each poll because rows only appear once it is measured and laid
        // out; its first row is then clicked.
        picker.getBinding().search.setText(NUMBER);
        RecyclerView list = picker.findViewById(R.id.contacts);
        AndroidSystem.waitFor(() -> {
            AndroidSystem.layout(list);
            return list.getChildCount() > 0;
        }, 5_000);
        assertTrue(list.getChildAt(0).performClick());
        Intent[] open = new Intent[1];
        // Compose may be started later than the click, so the started intent is polled for up to
        // ten seconds.
        AndroidSystem.waitFor(() -> (open[0] = shadowOf(app).getNextStartedActivity()) != null, 10_000);
        ComposeActivity compose = Robolectric.buildActivity(ComposeActivity.class, open[0]).setup().get();
        AndroidSystem.waitFor(() -> false, 1_500);
        compose.getBinding().message.setText(body);
        AndroidSystem.waitFor(() -> false, 300);
        compose.getBinding().send.performClick();

        ShadowSmsManager sms = shadowOf(app.getSystemService(SmsManager.class));
        AndroidSystem.waitFor(() -> sms.getLastSentTextMessageParams() != null || sms.getLastSentMultipartTextMessageParams() != null,
                10_000);
        // The shadow records single and multipart sends apart; for a multipart send only the first
        // part's sentIntent is returned, so the result is reported for that part alone.
        PendingIntent sent = sms.getLastSentTextMessageParams() != null
                ? sms.getLastSentTextMessageParams().getSentIntent()
                : sms.getLastSentMultipartTextMessageParams().getSentIntents().get(0);
        assertNotNull("the app handed SmsManager no sentIntent", sent);
        return sent;
    }

    /**
     * Returns {type, error_code, _id} of the first row whose body matches and fails the test if
     * none exists; each test uses its own body so it finds its own row.
     */
    private int[] row(String body) {
        try (Cursor c = app.getContentResolver().query(Telephony.Sms.CONTENT_URI,
                new String[] {Telephony.Sms.TYPE, Telephony.Sms.ERROR_CODE, Telephony.Sms._ID},
                Telephony.Sms.BODY + "=?", new String[] {body}, null)) {
            assertNotNull(c);
            assertTrue("message not stored in content://sms", c.moveToFirst());
            return new int[] {c.getInt(0), c.getInt(1), c.getInt(2)};
        }
    }

    @Test
    public void radioReportsSentAndTheMessageIsMarkedSent() throws Exception {
        String body = "Sent status ok";
        PendingIntent sent = sendFromHome(body);
        // Firing with RESULT_OK plays a successful send report from the radio.
        sent.send(app, Activity.RESULT_OK, null);
        AndroidSystem.waitFor(() -> row(body)[0] == Telephony.Sms.MESSAGE_TYPE_SENT, 10_000);
        int[] r = row(body);
        assertEquals(Telephony.Sms.MESSAGE_TYPE_SENT, r[0]);
        // A successful send must leave the error code at 0.
        assertEquals(0, r[1]);
        AndroidSystem.waitFor(() -> String.valueOf(Telephony.Sms.MESSAGE_TYPE_SENT).equals(
                AndroidSystem.appStore(app, "SELECT boxId FROM messages_table WHERE contentId = " + r[2])), 5_000);
        assertEquals(String.valueOf(Telephony.Sms.MESSAGE_TYPE_SENT),
                AndroidSystem.appStore(app, "SELECT boxId FROM messages_table WHERE contentId = " + r[2]));
    }

    @Test
    public void radioReportsFailureAndTheMessageIsMarkedFailedWithANotification() throws Exception {
        String body = "Sent status fail";
        PendingIntent sent = sendFromHome(body);
        // The failure code is sent as the result, as the radio reports a generic failure.
        sent.send(app, SmsManager.RESULT_ERROR_GENERIC_FAILURE, null);
        AndroidSystem.waitFor(() -> row(body)[0] == Telephony.Sms.MESSAGE_TYPE_FAILED, 10_000);
        int[] r = row(body);
        assertEquals(Telephony.Sms.MESSAGE_TYPE_FAILED, r[0]);
        // The same failure code must be stored as the row's error code.
        assertEquals(SmsManager.RESULT_ERROR_GENERIC_FAILURE, r[1]);
        assertEquals(String.valueOf(Telephony.Sms.MESSAGE_TYPE_FAILED),
                AndroidSystem.appStore(app, "SELECT boxId FROM messages_table WHERE contentId = " + r[2]));
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        AndroidSystem.waitFor(() -> !shadowOf(nm).getAllNotifications().isEmpty(), 5_000);
        // Exactly one notification, titled with the failed-message string, must be posted.
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        assertEquals(app.getString(R.string.notification_message_failed_title),
                shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentTitle().toString());
    }
}
