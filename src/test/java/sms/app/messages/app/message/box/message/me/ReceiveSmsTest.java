/*
 * Checks how the app handles SMS arriving as the default SMS app would receive them. The first
 * test delivers one SMS, then polls the inbox and the notification manager until both show it. It
 * checks the stored address and body, then the notification's title, small icon and text. It also
 * checks that a tap opens ComposeActivity for the sender's thread. The second test delivers two
 * SMS from one sender and uses waitForMessages to read the thread notification's MessagingStyle
 * after each. Both messages must appear in order, each under the sender's name.
 */
package sms.app.messages.app.message.box.message.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.role.RoleManager;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.Telephony;
import androidx.core.app.NotificationCompat;
import java.io.ByteArrayOutputStream;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sms.app.messages.app.message.box.message.data_module.receiver.SmsBroadcastReceiver;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;

/** An SMS arrives as the system delivers it to the default SMS app: stored in the inbox and notified. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveSmsTest {
    private Application app;

    @Before
    public void providers() {
        app = RuntimeEnvironment.getApplication();
        AndroidSystem.start(app);
        // The SMS role makes this app the default SMS app, which the delivery path needs to store
        // and notify the message.
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_SMS);
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_CONTACTS);
    }

    @Test
    public void arrivingSmsIsStoredInTheInboxAndNotified() throws Exception {
        AndroidSystem.deliverSms(app, "+15550123", "Lunch at one");

        NotificationManager nm = app.getSystemService(NotificationManager.class);
        String body = null;
        String address = null;
        long end = System.currentTimeMillis() + 10_000;
        // Each pass advances the main looper by 200 ms and runs what is due, then sleeps 20 ms so
        // background threads can progress; wall-clock time bounds the whole wait at 10 seconds.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            // Once the row has been read, the inbox is not queried again; later passes only wait
            // for the notification.
            if (body == null) {
                try (Cursor c = app.getContentResolver().query(Telephony.Sms.Inbox.CONTENT_URI,
                        new String[] {Telephony.Sms.ADDRESS, Telephony.Sms.BODY}, null, null, null)) {
                    if (c != null && c.moveToFirst()) {
                        // A second row would mean the message was stored twice.
                        assertEquals(1, c.getCount());
                        address = c.getString(0);
                        body = c.getString(1);
                    }
                }
            }
            // The loop ends only when both the stored message and a posted notification are seen;
            // otherwise the assertions below run after the deadline and fail.
            if (body != null && !shadowOf(nm).getAllNotifications().isEmpty()) break;
            Thread.sleep(20);
        }
        assertEquals("Lunch at one", body);
        assertEquals("+15550123", address);
        // The app posts one notification a conversation (id = thread id), titled with the sender.
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        assertEquals(1, posted.size());
        Notification shown = posted.get(0);
        // (the sender's number, as the app formats it for display)
        assertEquals("+15550123", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)).replaceAll("[^+0-9]", ""));
        // Android refuses to post a notification without a small icon.
        assertNotNull(shown.getSmallIcon());
        // The text, as the default preview choice (name and message) shows it; a tap opens the conversation.
        assertEquals("Lunch at one", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertNotNull("no content intent", shown.contentIntent);
        shown.contentIntent.send();
        // The PendingIntent starts an activity, so the started intent is read from the shadow
        // application.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(ComposeActivity.class.getName(), open.getComponent().getClassName());
        // The thread id extra defaults to 0 when absent, which never matches a real thread id and
        // so fails the check.
        assertEquals(Telephony.Threads.getOrCreateThreadId(app, "+15550123"), open.getLongExtra("threadId", 0));
    }

    @Test
    public void twoSmsFromOneSenderShowBothMessagesUnderTheSendersName() throws Exception {
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // The thread id is made before delivery; the same address later maps to this same id, and
        // the notification is looked up by it.
        long threadId = Telephony.Threads.getOrCreateThreadId(app, "+15550123");
        AndroidSystem.deliverSms(app, "+15550123", "Lunch at one");
        // Waiting for the first message before sending the second makes the second arrive as an
        // update to an existing notification.
        waitForMessages(nm, threadId, 1);
        AndroidSystem.deliverSms(app, "+15550123", "Bring the keys");
        List<NotificationCompat.MessagingStyle.Message> shown = waitForMessages(nm, threadId, 2);
        assertEquals("Lunch at one", shown.get(0).getText().toString());
        assertEquals("Bring the keys", shown.get(1).getText().toString());
        for (NotificationCompat.MessagingStyle.Message message : shown) {
            // Formatting characters are stripped, so only the digits and plus sign of the
            // displayed name are compared.
            assertEquals("+15550123", message.getPerson().getName().toString().replaceAll("[^+0-9]", ""));
        }
    }

    /** The messages of the thread's notification's MessagingStyle, once it holds the given count. */
    private List<NotificationCompat.MessagingStyle.Message> waitForMessages(NotificationManager nm, long threadId, int count)
            throws InterruptedException {
        List<NotificationCompat.MessagingStyle.Message> messages = null;
        long end = System.currentTimeMillis() + 10_000;
        // The loop stops once the notification holds at least the wanted count, or when 10
        // wall-clock seconds have passed.
        while ((messages == null || messages.size() < count) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            // The notification id is the thread id cast to int, so a missing notification yields
            // null and the loop keeps polling.
            Notification shown = shadowOf(nm).getNotification((int) threadId);
            NotificationCompat.MessagingStyle style = shown == null ? null
                    : NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(shown);
            messages = style == null ? null : style.getMessages();
            Thread.sleep(20);
        }
        assertNotNull("the notification holds no MessagingStyle", messages);
        // This also fails if the style holds more messages than expected, and not only when the
        // wait timed out short.
        assertEquals(count, messages.size());
        return messages;
    }
}
