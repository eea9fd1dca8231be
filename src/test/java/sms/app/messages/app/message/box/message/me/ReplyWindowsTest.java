/*
 * Drives the two small windows opened from a notified incoming SMS under Robolectric. The shared
 * setup starts the app's test environment, gives the app the SMS role and grants the receive,
 * read, notification and call permissions. notifiedBubble then delivers one message, waits for its
 * notification and takes the saved intent behind the notification's bubble metadata. One test
 * types into a bubble, stops it, waits for the text to reach the thread's draft column and reopens
 * a fresh bubble from the same intent, expecting the text back. The other test opens the quick
 * reply for that thread and expects its menu's call item to start a call to the sender.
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
import android.content.Intent;
import android.provider.Telephony;
import android.widget.EditText;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import sms.app.messages.app.message.box.message.me.presenter.bubble.MessagesBubbleActivity;
import sms.app.messages.app.message.box.message.me.presenter.messagereply.MessagesReplyActivity;

/** The two small windows of a notified thread: the bubble keeps its draft; the quick reply calls the sender. */
@RunWith(RobolectricTestRunner.class)
public class ReplyWindowsTest {
    private static final String SENDER = "+15550123";
    private Application app;

    @Before
    public void system() {
        app = RuntimeEnvironment.getApplication();
        AndroidSystem.start(app);
        // The role and the permissions are set before any test body runs, so the incoming message
        // finds the app as the default SMS app.
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_SMS);
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CALL_PHONE);
    }

    /** An SMS arrives and is notified; returns the intent the notification's bubble opens. */
    private Intent notifiedBubble() throws InterruptedException {
        AndroidSystem.deliverSms(app, SENDER, "Lunch at one");
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // The notification is posted later than delivery, so the list is polled; get(0) then
        // relies on this SMS being the only thing notified.
        AndroidSystem.waitFor(() -> !shadowOf(nm).getAllNotifications().isEmpty());
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        assertNotNull(shown.getBubbleMetadata());
        // The bubble's intent is a PendingIntent, so its shadow's saved intent is the plain Intent
        // a bubble would launch; it is reused to build the bubble activity twice.
        return shadowOf(shown.getBubbleMetadata().getIntent()).getSavedIntent();
    }

    @Test
    public void textTypedInTheBubbleIsBackWhenTheBubbleOpensAgain() throws Exception {
        Intent bubble = notifiedBubble();
        ActivityController<MessagesBubbleActivity> first = Robolectric.buildActivity(MessagesBubbleActivity.class, bubble).setup();
        AndroidSystem.idle();
        ((EditText) first.get().findViewById(R.id.message)).setText("Half past one?");
        // Pause and stop, not destroy, is where the draft is expected to be written; the store is
        // polled before destroy so the second window cannot start ahead of the save.
        first.pause().stop();
        // getOrCreateThreadId returns the id already made for SENDER when the SMS was delivered,
        // so the query hits that conversation's row.
        long threadId = Telephony.Threads.getOrCreateThreadId(app, SENDER);
        String draft = "SELECT draft FROM conversation_table WHERE id = " + threadId;
        AndroidSystem.waitFor(() -> "Half past one?".equals(AndroidSystem.appStore(app, draft)));
        first.destroy();

        MessagesBubbleActivity again = Robolectric.buildActivity(MessagesBubbleActivity.class, bubble).setup().get();
        EditText message = again.findViewById(R.id.message);
        // The field may be filled after setup returns, so it is awaited before its text is
        // compared.
        AndroidSystem.waitFor(() -> message.getText().length() > 0);
        assertEquals("Half past one?", message.getText().toString());
    }

    @Test
    public void callFromTheQuickReplyMenuDialsTheSender() throws Exception {
        notifiedBubble();
        long threadId = Telephony.Threads.getOrCreateThreadId(app, SENDER);
        MessagesReplyActivity reply = Robolectric.buildActivity(MessagesReplyActivity.class,
                new Intent(app, MessagesReplyActivity.class).putExtra("threadId", threadId)).setup().get();
        AndroidSystem.idle();
        androidx.appcompat.widget.Toolbar toolbar = reply.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.menuMenu, 0);
        AndroidSystem.idle();
        android.widget.PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertNotNull("the menu opens no popup", popup);
        popup.getContentView().findViewById(R.id.menu_call).performClick();
        Intent[] started = new Intent[1];
        // The one-cell array lets the lambda hand back the intent it peeked, since a local
        // captured by a lambda must be effectively final.
        AndroidSystem.waitFor(() -> (started[0] = shadowOf(app).peekNextStartedActivity()) != null);
        assertNotNull("nothing dialed", started[0]);
        // No dialer is installed here, so the call goes out through the system's chooser.
        Intent dialed = Intent.ACTION_CHOOSER.equals(started[0].getAction())
                ? started[0].getParcelableExtra(Intent.EXTRA_INTENT, Intent.class) : started[0];
        assertEquals(Intent.ACTION_CALL, dialed.getAction());
        assertEquals("tel:" + SENDER, dialed.getDataString());
    }
}
