/*
 * Follows a new chat from home's compose button through the contact picker to sending. Setup
 * grants send, phone and SMS permissions, turns on the messaging feature and registers one active
 * subscription, and the class installs SmsServiceShadow. pickTypedNumber builds the picker from a
 * recorded intent, types a number into its search and clicks the first listed entry. The first
 * test builds ComposeActivity from the intent the picker started, sends a body, and checks the
 * SmsManager shadow and the stored message. The second adds a second number from compose's toolbar
 * and checks that the send-as-group view appears.
 */
package sms.app.messages.app.message.box.message.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.role.RoleManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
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

/** Home's new-message button, the contact picker (a typed number), then compose: the text goes out and is stored. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SmsServiceShadow.class)
public class NewConversationTest {
    private static final String NUMBER = "5550123";
    private static final String BODY = "Hello from a new chat";
    private Application app;

    @Before
    public void providers() {
        app = RuntimeEnvironment.getApplication();
        AndroidSystem.start(app);
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_SMS);
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_CONTACTS);
        // Gives the device the telephony messaging feature and exactly one active subscription, id
        // 1 in slot 0, named SIM 1.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY_MESSAGING, true);
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfoList(
                Collections.singletonList(ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder()
                        .setId(1).setSimSlotIndex(0).setDisplayName("SIM 1").buildSubscriptionInfo()));
    }

    /** In the contact picker started by the intent, types the number and taps its row; returns the picker. */
    private ContactActivity pickTypedNumber(Intent pick, String number) throws InterruptedException {
        assertNotNull("no contact picker started", pick);
        assertEquals(ContactActivity.class.getName(), pick.getComponent().getClassName());
        ContactActivity picker = Robolectric.buildActivity(ContactActivity.class, pick).setup().get();
        // The condition never holds, so this serves as a fixed pause for the whole timeout before
        // typing.
        AndroidSystem.waitFor(() -> false, 1_000);
        picker.getBinding().search.setText(number);
        RecyclerView list = picker.findViewById(R.id.contacts);
        // Polls for up to 5_000 until the list shows an entry; the assert after it reports the
        // case where none appears.
        AndroidSystem.waitFor(() -> {
            AndroidSystem.layout(list);
            return list.getChildCount() > 0;
        }, 5_000);
        assertTrue("the picker lists no entry for the typed number", list.getChildCount() > 0);
        // The first row is taken as the entry for the typed number.
        assertTrue(list.getChildAt(0).performClick());
        return picker;
    }

    @Test
    public void typedNumberFromTheNewMessageButtonOpensComposeAndTheTextIsSent() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(home.findViewById(R.id.compose).performClick());
        // The intent recorded on the application shadow is the one the compose button started.
        ContactActivity picker = pickTypedNumber(shadowOf(app).getNextStartedActivity(), NUMBER);

        Intent[] open = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled, because a lambda can
        // only capture effectively final locals. Each poll consumes the next recorded start.
        AndroidSystem.waitFor(() -> (open[0] = shadowOf(app).getNextStartedActivity()) != null, 10_000);
        assertNotNull("picking the number opens nothing", open[0]);
        assertEquals(ComposeActivity.class.getName(), open[0].getComponent().getClassName());
        assertTrue(picker.isFinishing());
        // The default 0 stands for a missing extra, so a positive value proves compose was opened
        // with a thread.
        long threadId = open[0].getLongExtra("threadId", 0L);
        assertTrue("no thread for the number", threadId > 0);

        ComposeActivity compose = Robolectric.buildActivity(ComposeActivity.class, open[0]).setup().get();
        // Fixed pauses, with conditions that never hold, let compose finish loading and then the
        // typed text settle before send is clicked.
        AndroidSystem.waitFor(() -> false, 1_500);
        compose.getBinding().message.setText(BODY);
        AndroidSystem.waitFor(() -> false, 300);
        compose.getBinding().send.performClick();

        ShadowSmsManager sms = shadowOf(app.getSystemService(SmsManager.class));
        // The body may go out as a single or a multipart send, so either shadow record ends the
        // wait. In the multipart case the parts are joined back before comparing.
        AndroidSystem.waitFor(() -> sms.getLastSentTextMessageParams() != null || sms.getLastSentMultipartTextMessageParams() != null,
                10_000);
        if (sms.getLastSentTextMessageParams() != null) {
            assertEquals(NUMBER, sms.getLastSentTextMessageParams().getDestinationAddress());
            assertEquals(BODY, sms.getLastSentTextMessageParams().getText());
        } else {
            assertNotNull("nothing went out through SmsManager", sms.getLastSentMultipartTextMessageParams());
            assertEquals(NUMBER, sms.getLastSentMultipartTextMessageParams().getDestinationAddress());
            assertEquals(BODY, String.join("", sms.getLastSentMultipartTextMessageParams().getParts()));
        }
        // The stored message is found by its body. Its address must be the typed number, its type
        // may be sent or outbox, and its thread must match the threadId extra compose was opened
        // with.
        try (Cursor c = app.getContentResolver().query(Telephony.Sms.CONTENT_URI,
                new String[] {Telephony.Sms.ADDRESS, Telephony.Sms.TYPE, Telephony.Sms.THREAD_ID},
                Telephony.Sms.BODY + "=?", new String[] {BODY}, null)) {
            assertNotNull(c);
            assertTrue("message not stored in content://sms", c.moveToFirst());
            assertEquals(NUMBER, c.getString(0));
            int type = c.getInt(1);
            assertTrue("type " + type, type == Telephony.Sms.MESSAGE_TYPE_SENT || type == Telephony.Sms.MESSAGE_TYPE_OUTBOX);
            assertEquals(threadId, c.getLong(2));
        }
    }

    @Test
    public void numberAddedFromComposeMakesItAGroup() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(home.findViewById(R.id.compose).performClick());
        pickTypedNumber(shadowOf(app).getNextStartedActivity(), NUMBER);
        Intent[] open = new Intent[1];
        AndroidSystem.waitFor(() -> (open[0] = shadowOf(app).getNextStartedActivity()) != null, 10_000);
        ComposeActivity compose = Robolectric.buildActivity(ComposeActivity.class, open[0]).setup().get();
        AndroidSystem.waitFor(() -> false, 1_500);
        // Before a second number is added, the send-as-group view must not be visible.
        assertTrue(compose.getBinding().sendAsGroup.getVisibility() != View.VISIBLE);

        // The toolbar's add: the picker is started for a result and answers with the picked numbers (code 123).
        shadowOf(compose).clickMenuItem(R.id.add);
        Intent pick = shadowOf(app).getNextStartedActivity();
        ContactActivity picker = pickTypedNumber(pick, "5550456");
        // The picker finishes itself after the click. receiveResult hands its result code and
        // intent to compose, because Robolectric does not pass results between activities by
        // itself.
        AndroidSystem.waitFor(picker::isFinishing, 10_000);
        assertEquals(123, shadowOf(picker).getResultCode());
        shadowOf(compose).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AndroidSystem.waitFor(() -> compose.getBinding().sendAsGroup.getVisibility() == View.VISIBLE, 10_000);
        assertEquals(View.VISIBLE, compose.getBinding().sendAsGroup.getVisibility());
    }
}
