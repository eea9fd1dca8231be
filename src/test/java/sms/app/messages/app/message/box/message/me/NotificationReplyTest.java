package sms.app.messages.app.message.box.message.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.RemoteInput;
import android.app.role.RoleManager;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.SmsManager;
import java.io.ByteArrayOutputStream;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSmsManager;
import sms.app.messages.app.message.box.message.data_module.receiver.SmsBroadcastReceiver;

/** An SMS arrives and is notified; the user types a reply in the notification's reply action and sends it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SmsServiceShadow.class)
public class NotificationReplyTest {
    private static final String SENDER = "+15550123";
    private static final String REPLY = "See you there";
    private Application app;

    @Before
    public void system() {
        app = RuntimeEnvironment.getApplication();
        AndroidSystem.start(app);
        // Holding the SMS role makes the app the default SMS app, which the receive and send paths
        // in this test depend on.
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_SMS);
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS,
                Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_CONTACTS);
        // A phone: it does SMS, with one SIM in it.
        shadowOf(app.getPackageManager()).setSystemFeature(
                android.content.pm.PackageManager.FEATURE_TELEPHONY_MESSAGING, true);
        // A single subscription (id 1, slot 0) gives the send path a SIM to pick.
        shadowOf(app.getSystemService(android.telephony.SubscriptionManager.class)).setActiveSubscriptionInfoList(
                java.util.Collections.singletonList(org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
                        .newBuilder().setId(1).setSimSlotIndex(0).setDisplayName("SIM 1").buildSubscriptionInfo()));
    }

    @Test
    public void replyTypedInTheNotificationGoesOutAndIsStoredInTheThread() throws Exception {
        AndroidSystem.deliverSms(app, SENDER, "Lunch at one");
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        AndroidSystem.waitFor(() -> !shadowOf(nm).getAllNotifications().isEmpty(), 10_000);
        // Exactly one notification is expected: the one for this sender's conversation.
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        // For an address that already has a thread, getOrCreateThreadId returns that thread, so
        // this is the id the incoming message was filed under.
        long threadId = Telephony.Threads.getOrCreateThreadId(app, SENDER);
        // A new message alerts.
        assertEquals(0, shown.flags & Notification.FLAG_ONLY_ALERT_ONCE);

        // The system UI: the action that carries a RemoteInput is the reply; it fills in the typed text.
        Notification.Action reply = null;
        for (Notification.Action action : shown.actions) {
            // If several actions carried remote inputs, the last one would win; the title check
            // below confirms it is the reply.
            if (action.getRemoteInputs() != null && action.getRemoteInputs().length > 0) reply = action;
        }
        assertNotNull("no reply action on the message notification", reply);
        assertEquals("Reply", reply.title.toString());
        RemoteInput input = reply.getRemoteInputs()[0];
        Intent typed = new Intent();
        Bundle results = new Bundle();
        results.putCharSequence(input.getResultKey(), REPLY);
        // This stores the typed text in the intent the way the system does, keyed by the input's
        // result key, so the app reads it back through RemoteInput.getResultsFromIntent.
        RemoteInput.addResultsToIntent(reply.getRemoteInputs(), typed, results);
        // The typed intent is sent as fill-in data, so its results are merged into the intent the
        // PendingIntent already holds.
        reply.actionIntent.send(app, 0, typed);

        ShadowSmsManager sms = shadowOf(app.getSystemService(SmsManager.class));
        // Either send path is accepted, because the app may hand even short text to the multipart
        // call.
        AndroidSystem.waitFor(() -> sms.getLastSentTextMessageParams() != null || sms.getLastSentMultipartTextMessageParams() != null,
                10_000);
        if (sms.getLastSentTextMessageParams() != null) {
            assertEquals(SENDER, sms.getLastSentTextMessageParams().getDestinationAddress());
            assertEquals(REPLY, sms.getLastSentTextMessageParams().getText());
        } else {
            assertNotNull("nothing went out through SmsManager", sms.getLastSentMultipartTextMessageParams());
            assertEquals(SENDER, sms.getLastSentMultipartTextMessageParams().getDestinationAddress());
            // Multipart sends split the text, so joining the parts in order must give back the
            // whole reply.
            assertEquals(REPLY, String.join("", sms.getLastSentMultipartTextMessageParams().getParts()));
        }

        // The reply is looked up by its body through a bound "?" argument; the cursor is closed by
        // try-with-resources.
        try (Cursor c = app.getContentResolver().query(Telephony.Sms.CONTENT_URI,
                new String[] {Telephony.Sms.ADDRESS, Telephony.Sms.TYPE, Telephony.Sms.THREAD_ID},
                Telephony.Sms.BODY + "=?", new String[] {REPLY}, null)) {
            assertNotNull(c);
            assertTrue("reply not stored in content://sms", c.moveToFirst());
            assertEquals(SENDER, c.getString(0));
            int type = c.getInt(1);
            // Sent and outbox are both accepted, so the check holds whether or not the message has
            // moved out of the outbox by the time of the query.
            assertTrue("type " + type, type == Telephony.Sms.MESSAGE_TYPE_SENT || type == Telephony.Sms.MESSAGE_TYPE_OUTBOX);
            assertEquals(threadId, c.getLong(2));
        }

        // The receiver shows the thread's notification again (same id, alerting only once).
        AndroidSystem.waitFor(() -> false, 1_000);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        // The notification id is the thread id cast to int; the flag shows the repost updates the
        // same entry quietly instead of alerting again.
        assertTrue((shadowOf(nm).getNotification((int) threadId).flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0);
    }
}
