package sms.app.messages.app.message.box.message.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import com.google.firebase.messaging.RemoteMessage;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sms.app.messages.app.message.box.message.firebase_module.cloud_notifications.FirebaseMessagingService;
import sms.app.messages.app.message.box.message.me.feature.DeepLinkRedirectActivity;
import sms.app.messages.app.message.box.message.me.presenter.block.activity.BlockingActivity;

/** A push message as Firebase hands it to the app's messaging service: its notification is posted, a tap opens the screen its link names. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Test
    public void aTapOnAPushedNotificationOpensTheScreenItsLinkNames() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AndroidSystem.start(app);
        // The gcm.n.* keys are the fields RemoteMessage reads for its notification part;
        // activity_name and url are extra data the app's service reads.
        Bundle push = new Bundle();
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "Blocked senders");
        push.putString("gcm.n.body", "See who you have blocked");
        push.putString("activity_name", "app://messages/BlockActivity");
        push.putString("url", "Blocked senders");
        // setupService creates the service and runs its onCreate, as the system would before
        // handing it a message.
        FirebaseMessagingService service = Robolectric.setupService(FirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage(push));

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // The notification may be posted after queued work runs, so up to 50 idle passes are
        // allowed before counting.
        for (int i = 0; i < 50 && posted.isEmpty(); i++) {
            AndroidSystem.idle();
            posted = shadowOf(manager).getAllNotifications();
        }
        assertEquals(1, posted.size());
        assertEquals("Blocked senders", posted.get(0).extras.getString(Notification.EXTRA_TITLE));

        // Sending the content intent stands in for a tap on the notification.
        posted.get(0).contentIntent.send();
        AndroidSystem.idle();
        Intent redirect = shadowOf(app).getNextStartedActivity();
        assertNotNull(redirect);
        assertEquals(DeepLinkRedirectActivity.class.getName(), redirect.getComponent().getClassName());
        // The redirect activity is built with the captured intent, so it sees the same link data
        // the notification carried.
        Robolectric.buildActivity(DeepLinkRedirectActivity.class, redirect).setup();
        AndroidSystem.idle();
        assertEquals(BlockingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
