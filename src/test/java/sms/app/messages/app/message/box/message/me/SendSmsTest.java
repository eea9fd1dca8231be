package sms.app.messages.app.message.box.message.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.role.RoleManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.SmsManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;
import sms.app.messages.app.message.box.message.adlist.callback.ActivityHelpersKt;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;

/** The user opens a new conversation to a number, types a text and taps send. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = SendSmsTest.SmsServiceShadow.class)
public class SendSmsTest {
    /** The phone's SMS service splits the text; Robolectric has none, so one part a text (as short texts are). */
    @org.robolectric.annotation.Implements(SmsManager.class)
    public static class SmsServiceShadow extends ShadowSmsManager {
        @org.robolectric.annotation.Implementation
        protected ArrayList<String> divideMessage(String text) {
            ArrayList<String> parts = new ArrayList<>();
            parts.add(text);
            return parts;
        }
    }

    private static final String ADDRESS = "+15550100";
    private static final String BODY = "Running ten minutes late";
    private Application app;

    @Before
    public void providers() {
        app = RuntimeEnvironment.getApplication();
        AndroidSystem.start(app);
    }

    private void waitFor(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    @Test
    public void typedTextToANewNumberGoesOutThroughSmsManagerAndIsStoredAsSent() throws Exception {
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_SMS);
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_CONTACTS);

        // A phone: it does SMS, with one SIM in it.
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_TELEPHONY_MESSAGING, true);
        shadowOf(app.getSystemService(android.telephony.SubscriptionManager.class)).setActiveSubscriptionInfoList(
                java.util.Collections.singletonList(org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder()
                        .setId(1).setSimSlotIndex(0).setDisplayName("SIM 1").buildSubscriptionInfo()));

        // New message from home: the contact picker resolves the thread of the typed number
        // (ThreadCreator) and opens compose with it (SelectionFinisher).
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        long threadId = Telephony.Threads.getOrCreateThreadId(app, ADDRESS);
        HashMap<String, String> chips = new HashMap<>();
        chips.put(ADDRESS, ADDRESS);
        ActivityHelpersKt.openConversation(home, threadId, null, 0L, false, null, true, false, "",
                new ArrayList<>(), chips, false);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertNotNull(open);
        assertEquals(ComposeActivity.class.getName(), open.getComponent().getClassName());

        ComposeActivity compose = Robolectric.buildActivity(ComposeActivity.class, open).setup().get();
        waitFor(() -> false, 1_500);
        compose.getBinding().message.setText(BODY);
        waitFor(() -> false, 300);
        compose.getBinding().send.performClick();

        // The app sends through the SmsManager it gets from the context (MessageSender.sendSms).
        ShadowSmsManager sms = shadowOf(app.getSystemService(SmsManager.class));
        waitFor(() -> sms.getLastSentTextMessageParams() != null || sms.getLastSentMultipartTextMessageParams() != null,
                10_000);
        if (sms.getLastSentTextMessageParams() != null) {
            assertEquals(ADDRESS, sms.getLastSentTextMessageParams().getDestinationAddress());
            assertEquals(BODY, sms.getLastSentTextMessageParams().getText());
        } else {
            assertNotNull("nothing went out through SmsManager", sms.getLastSentMultipartTextMessageParams());
            assertEquals(ADDRESS, sms.getLastSentMultipartTextMessageParams().getDestinationAddress());
            assertEquals(BODY, String.join("", sms.getLastSentMultipartTextMessageParams().getParts()));
        }

        try (Cursor c = app.getContentResolver().query(Telephony.Sms.CONTENT_URI,
                new String[] {Telephony.Sms.ADDRESS, Telephony.Sms.TYPE, Telephony.Sms.THREAD_ID},
                Telephony.Sms.BODY + "=?", new String[] {BODY}, null)) {
            assertNotNull(c);
            assertTrue("message not stored in content://sms", c.moveToFirst());
            assertEquals(ADDRESS, c.getString(0));
            int type = c.getInt(1);
            assertTrue("type " + type, type == Telephony.Sms.MESSAGE_TYPE_SENT || type == Telephony.Sms.MESSAGE_TYPE_OUTBOX);
            assertEquals(threadId, c.getLong(2));
        }
    }
}
