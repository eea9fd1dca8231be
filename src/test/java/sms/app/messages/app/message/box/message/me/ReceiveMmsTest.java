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
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.Telephony;
import com.klinker.android.send_message.MmsReceivedReceiver;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sms.app.messages.app.message.box.message.data_module.receiver.SmsBroadcastReceiver;

/**
 * The first MMS arrives from a new sender: the MMS library has downloaded it (after the WAP push
 * stored its notification) and broadcasts that it is received; through the library the app's receiver stores it in
 * the inbox, makes the app's conversation for it and notifies it.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiveMmsTest {
    private static final String LOCATION = "http://127.0.0.1:9/mms/1";
    private Application app;

    @Before
    public void providers() {
        app = RuntimeEnvironment.getApplication();
        AndroidSystem.start(app);
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_SMS);
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS, Manifest.permission.RECEIVE_MMS,
                Manifest.permission.READ_SMS, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_CONTACTS);
    }

    /** A text string value (WAP-230 Text-string): the bytes, then 0. */
    private static void text(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        out.write(b, 0, b.length);
        out.write(0);
    }

    /**
     * An m-retrieve-conf PDU (OMA-MMS-ENC) of one text/plain part, as the MMSC answers the download. The library's
     * PduComposer makes only send-req, notifyresp-ind, acknowledge-ind and read-rec-ind, so it is encoded here.
     */
    private static byte[] retrieveConf(String from, String body) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x8C); pdu.write(0x84);             // X-Mms-Message-Type: m-retrieve-conf
        pdu.write(0x98); text(pdu, "T1");             // X-Mms-Transaction-Id
        pdu.write(0x8D); pdu.write(0x92);             // X-Mms-MMS-Version: 1.2
        pdu.write(0x8B); text(pdu, "M1");             // Message-ID
        long seconds = 1765802096L;                   // Date: 2025-12-15 12:34:56 UTC, a long integer
        pdu.write(0x85); pdu.write(0x04);
        for (int shift = 24; shift >= 0; shift -= 8) pdu.write((int) (seconds >> shift) & 0xFF);
        byte[] address = (from + "/TYPE=PLMN").getBytes(StandardCharsets.US_ASCII);
        pdu.write(0x89); pdu.write(address.length + 2); // From: value length, address-present token, address
        pdu.write(0x80); pdu.write(address, 0, address.length); pdu.write(0);
        pdu.write(0x99); pdu.write(0x80);             // X-Mms-Retrieve-Status: ok
        pdu.write(0x84); pdu.write(0xA3);             // Content-Type: application/vnd.wap.multipart.mixed
        byte[] data = body.getBytes(StandardCharsets.UTF_8);
        byte[] type = {0x03, (byte) 0x83, (byte) 0x81, (byte) 0xEA}; // text/plain; charset=utf-8
        pdu.write(1);                                 // one part
        pdu.write(type.length);                       // its headers' length
        pdu.write(data.length);                       // its data's length
        pdu.write(type, 0, type.length);
        pdu.write(data, 0, data.length);
        return pdu.toByteArray();
    }

    @Test
    public void downloadedMmsIsStoredInTheInboxAndNotified() throws Exception {
        // The WAP push stored the MMS notification (m-notification-ind) that the download went for.
        ContentValues ind = new ContentValues();
        ind.put(Telephony.Mms.MESSAGE_TYPE, 130);
        ind.put(Telephony.Mms.CONTENT_LOCATION, LOCATION);
        ind.put(Telephony.Mms.TRANSACTION_ID, "T1");
        ind.put(Telephony.Mms.THREAD_ID, threadOf("+15550123"));
        ind.put(Telephony.Mms.DATE, 1765802096L);
        Uri indUri = app.getContentResolver().insert(Telephony.Mms.Inbox.CONTENT_URI, ind);
        // The downloaded PDU, where the library's download leaves it.
        File file = new File(app.getCacheDir(), "mms-download.pdu");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(retrieveConf("+15550123", "Photos from the trip"));
        }
        // As the library's download broadcasts it, to this app.
        Intent received = new Intent(MmsReceivedReceiver.MMS_RECEIVED);
        received.setPackage(app.getPackageName());
        received.putExtra(MmsReceivedReceiver.EXTRA_FILE_PATH, file.getPath());
        received.putExtra(MmsReceivedReceiver.EXTRA_LOCATION_URL, LOCATION);
        received.putExtra(MmsReceivedReceiver.EXTRA_URI, indUri);
        received.putExtra(MmsReceivedReceiver.SUBSCRIPTION_ID, -1);
        app.sendBroadcast(received);

        NotificationManager nm = app.getSystemService(NotificationManager.class);
        String body = null;
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            if (body == null) {
                try (Cursor c = app.getContentResolver().query(Uri.parse("content://mms/part"),
                        new String[] {Telephony.Mms.Part.TEXT}, Telephony.Mms.Part.CONTENT_TYPE + " = 'text/plain'",
                        null, null)) {
                    if (c != null && c.moveToFirst()) body = c.getString(0);
                }
            }
            if (body != null && !shadowOf(nm).getAllNotifications().isEmpty()) break;
            Thread.sleep(20);
        }
        assertEquals("Photos from the trip", body);
        try (Cursor c = app.getContentResolver().query(Telephony.Mms.Inbox.CONTENT_URI,
                new String[] {Telephony.Mms.MESSAGE_TYPE, Telephony.Mms.THREAD_ID}, null, null, null)) {
            assertNotNull(c);
            assertEquals(1, c.getCount());   // the notification gave way to the retrieved message
            c.moveToFirst();
            assertEquals(132, c.getInt(0));
            assertEquals(threadOf("+15550123"), c.getLong(1));
        }
        // The conversation's notification (id = thread id), titled with the sender, is posted again.
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("+15550123", String.valueOf(posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE)).replaceAll("[^+0-9]", ""));
    }

    private long threadOf(String address) {
        return Telephony.Threads.getOrCreateThreadId(app, address);
    }
}
