package sms.app.messages.app.message.box.message.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.Telephony;
import com.android.providers.telephony.TelephonyProvider;
import com.google.firebase.sessions.SessionLifecycleService;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowApplication;
import sms.app.messages.app.message.box.message.data_module.receiver.SmsBroadcastReceiver;

/** Android's part of the tests that Robolectric does not play itself, as a phone's system would. */
final class AndroidSystem {
    private AndroidSystem() {
    }

    /**
     * Registers the telephony provider stand-in and binds Firebase's session service for the app, then waits for
     * the app's start-up (a background job) to register its SMS receiver, as it has on a phone before a user acts
     * (the app's onTerminate, which Robolectric calls after each test, unregisters it).
     */
    static void start(Application app) {
        for (String authority : TelephonyProvider.AUTHORITIES) {
            Robolectric.setupContentProvider(TelephonyProvider.class, authority);
        }
        // Robolectric hands out no binder for a bound service unless given one.
        SessionLifecycleService sessions = Robolectric.setupService(SessionLifecycleService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SessionLifecycleService.class),
                sessions.onBind(new Intent(app, SessionLifecycleService.class)));
        // Each test is a fresh process, but EventBus' default bus is a static that Robolectric keeps: its main-thread
        // poster can be left waiting on a message of the previous test's main looper. A new process has a new bus.
        try {
            Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // FileProvider's roots are a static map too, pointing at the previous test's data directory.
            Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        online(app);
        smsReceiver(app);
    }

    /**
     * A phone online: its active network has internet, validated by the system (Robolectric reports no
     * validation unless told).
     */
    static void online(Application app) {
        android.net.ConnectivityManager connectivity = app.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), caps);
    }

    /** Runs the main looper for 200 ms of its clock and gives background work a moment. */
    static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        Thread.sleep(20);
    }

    /** Runs the main looper until the condition holds or timeoutMs have passed (the caller asserts what it needs). */
    static void waitFor(java.util.function.BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) idle();
    }

    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, 10_000);
    }

    /** Measures and lays a view out on a 1080 x 1920 screen, as the window would (Robolectric draws no frames). */
    static void layout(android.view.View view) {
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The rows a list shows, less its ad rows (an online phone's lists put ads between the rows). */
    static int rows(androidx.recyclerview.widget.RecyclerView list) {
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.fl_list_ads) == null) rows++;
        }
        return rows;
    }

    /** The SMS receiver that the app's start-up registered, once registered. */
    static BroadcastReceiver smsReceiver(Application app) {
        try {
            Field field = MessagesApplication.class.getDeclaredField("smsBroadcastReceiver");
            field.setAccessible(true);
            long end = System.currentTimeMillis() + 10_000;
            while (System.currentTimeMillis() < end) {
                Object receiver = field.get(app);
                for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
                    if (receiver != null && w.getBroadcastReceiver() == receiver) return (BroadcastReceiver) receiver;
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("the app's start-up registers no SMS receiver");
    }

    /** The provider's SMS rows in the thread. */
    static int smsCount(Application app, long threadId) {
        try (android.database.Cursor c = app.getContentResolver().query(Telephony.Sms.CONTENT_URI, null,
                Telephony.Sms.THREAD_ID + " = " + threadId, null, null)) {
            return c.getCount();
        }
    }

    /** The first column of the first row that a query on the app's own store (its Room database) gives, or null. */
    static String appStore(Application app, String sql) {
        try (android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(
                app.getDatabasePath("MessageAppDb").getPath(), null, android.database.sqlite.SQLiteDatabase.OPEN_READONLY);
                android.database.Cursor c = db.rawQuery(sql, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /**
     * Delivers an SMS as Android does to the default SMS app: SMS_DELIVER, explicitly to the receiver its manifest
     * names. Robolectric also hands an explicit broadcast to any registered receiver of the same class, such as the
     * one the app's start-up registers, so that one is out for this broadcast and put back afterwards.
     */
    static void deliverSms(Application app, String sender, String text) {
        Intent deliver = new Intent(Telephony.Sms.Intents.SMS_DELIVER_ACTION);
        deliver.setComponent(new ComponentName(app, SmsBroadcastReceiver.class));
        deliver.putExtra("pdus", new Object[] {deliverPdu(sender, text)});
        deliver.putExtra("format", "3gpp");
        BroadcastReceiver registered = smsReceiver(app);
        app.unregisterReceiver(registered);
        app.sendBroadcast(deliver);
        app.registerReceiver(registered, new IntentFilter(Telephony.Sms.Intents.SMS_DELIVER_ACTION),
                Context.RECEIVER_EXPORTED);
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
}
