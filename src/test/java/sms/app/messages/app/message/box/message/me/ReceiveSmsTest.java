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
import java.io.ByteArrayOutputStream;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sms.app.messages.app.message.box.message.data_module.receiver.SmsBroadcastReceiver;

/** An SMS arrives as the system delivers it to the default SMS app: stored in the inbox and notified. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveSmsTest {
    private Application app;

    @Before
    public void providers() {
        app = RuntimeEnvironment.getApplication();
        AndroidSystem.start(app);
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_SMS);
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_CONTACTS);
    }

    /** A GSM SMS-DELIVER PDU (no SMSC, international sender, 7-bit default alphabet, ASCII-only text). */
    static byte[] deliverPdu(String sender, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00);                       // no SMSC address
        pdu.write(0x04);                       // SMS-DELIVER, no more messages to send
        String digits = sender.replace("+", "");
        pdu.write(digits.length());
        pdu.write(0x91);                       // international, ISDN numbering
        for (int i = 0; i < digits.length(); i += 2) {
            int lo = digits.charAt(i) - '0';
            int hi = i + 1 < digits.length() ? digits.charAt(i + 1) - '0' : 0xF;
            pdu.write((hi << 4) | lo);
        }
        pdu.write(0x00);                       // protocol id
        pdu.write(0x00);                       // data coding: GSM 7-bit
        byte[] scts = {0x52, 0x21, 0x51, 0x21, 0x43, 0x65, 0x00}; // 2025-12-15 12:34:56 UTC (swapped BCD)
        pdu.write(scts, 0, scts.length);
        pdu.write(text.length());              // user data length in septets
        int bits = 0, acc = 0;
        for (char c : text.toCharArray()) {    // ASCII letters, digits, space coincide with GSM 7-bit
            acc |= (c & 0x7F) << bits;
            bits += 7;
            while (bits >= 8) {
                pdu.write(acc & 0xFF);
                acc >>>= 8;
                bits -= 8;
            }
        }
        if (bits > 0) pdu.write(acc & 0xFF);
        return pdu.toByteArray();
    }

    @Test
    public void arrivingSmsIsStoredInTheInboxAndNotified() throws Exception {
        Intent deliver = new Intent(Telephony.Sms.Intents.SMS_DELIVER_ACTION);
        // As Android delivers it to the default SMS app: explicitly, to the receiver its manifest names.
        deliver.setComponent(new ComponentName(app, SmsBroadcastReceiver.class));
        deliver.putExtra("pdus", new Object[] {deliverPdu("+15550123", "Lunch at one")});
        deliver.putExtra("format", "3gpp");
        // Android hands an explicit broadcast to the manifest's receiver only; Robolectric also hands it to any
        // registered receiver of the same class, such as the one the app's start-up registers. So once start-up
        // has registered it, it is taken out for this broadcast and put back afterwards (the app unregisters it
        // when it terminates).
        java.lang.reflect.Field field = MessagesApplication.class.getDeclaredField("smsBroadcastReceiver");
        field.setAccessible(true);
        long started = System.currentTimeMillis() + 10_000;
        while (field.get(app) == null && System.currentTimeMillis() < started) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        android.content.BroadcastReceiver registered = (android.content.BroadcastReceiver) field.get(app);
        app.unregisterReceiver(registered);
        app.sendBroadcast(deliver);
        app.registerReceiver(registered, new android.content.IntentFilter(Telephony.Sms.Intents.SMS_DELIVER_ACTION),
                android.content.Context.RECEIVER_EXPORTED);

        NotificationManager nm = app.getSystemService(NotificationManager.class);
        String body = null;
        String address = null;
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            if (body == null) {
                try (Cursor c = app.getContentResolver().query(Telephony.Sms.Inbox.CONTENT_URI,
                        new String[] {Telephony.Sms.ADDRESS, Telephony.Sms.BODY}, null, null, null)) {
                    if (c != null && c.moveToFirst()) {
                        assertEquals(1, c.getCount());
                        address = c.getString(0);
                        body = c.getString(1);
                    }
                }
            }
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
    }
}
