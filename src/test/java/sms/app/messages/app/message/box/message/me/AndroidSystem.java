package sms.app.messages.app.message.box.message.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import com.android.providers.telephony.TelephonyProvider;
import com.google.firebase.sessions.SessionLifecycleService;
import org.robolectric.Robolectric;

/** Android's part of the tests that Robolectric does not play itself, as a phone's system would. */
final class AndroidSystem {
    private AndroidSystem() {
    }

    /** Registers the telephony provider stand-in and binds Firebase's session service for the app. */
    static void start(Application app) {
        for (String authority : TelephonyProvider.AUTHORITIES) {
            Robolectric.setupContentProvider(TelephonyProvider.class, authority);
        }
        // Robolectric hands out no binder for a bound service unless given one.
        SessionLifecycleService sessions = Robolectric.setupService(SessionLifecycleService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SessionLifecycleService.class),
                sessions.onBind(new Intent(app, SessionLifecycleService.class)));
    }
}
