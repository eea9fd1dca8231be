package sms.app.messages.app.message.box.message.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.role.RoleManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.android.providers.telephony.TelephonyProvider;
import com.google.firebase.sessions.SessionLifecycleService;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): Android's part and no more. Robolectric creates the Application that the
 * manifest names; this registers the telephony provider stand-in (the system's part), starts the manifest's
 * launcher activity, runs the main looper, saves target/screen.png and prints the texts on the screen, then does the
 * same for the screen the launcher opens; then again once the app is the default SMS app (screen-3, screen-4).
 * Run it with: mvn -B test -Dtest=StartProgram
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("START application: " + app.getClass().getName());
        // Android's telephony provider is the system's, not the app's: the stand-in plays its part.
        for (String authority : TelephonyProvider.AUTHORITIES) {
            Robolectric.setupContentProvider(TelephonyProvider.class, authority);
        }
        // The phone is online: its network is validated (AndroidSystem.online).
        AndroidSystem.online(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String launcher = launch.getComponent().getClassName();
        Class<? extends Activity> type;
        try {
            type = Class.forName(launcher).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("START launcher " + launcher + " is not built yet (still in pending/)");
            return;
        }
        // Android binds Firebase's session service for the app; Robolectric hands out no binder unless given one.
        SessionLifecycleService sessions = Robolectric.setupService(SessionLifecycleService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SessionLifecycleService.class),
                sessions.onBind(new Intent(app, SessionLifecycleService.class)));
        // The launcher, then each screen it opens: first as a fresh install (not the default SMS app), then once
        // the system has made the app the default SMS app.
        Intent next = show(app, launch, type, "target/screen.png");
        if (next != null && next.getComponent() != null) show(app, next, Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), "target/screen-2.png");
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_SMS);
        System.out.println("START the app is now the default SMS app");
        next = show(app, launch, type, "target/screen-3.png");
        if (next != null && next.getComponent() != null) show(app, next, Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), "target/screen-4.png");
    }

    /** Starts the activity, runs the main looper (and the app's background work) for a while, saves and prints the screen. */
    private static Intent show(Application app, Intent intent, Class<? extends Activity> type, String png) throws Exception {
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        Intent next = null;
        for (int i = 0; i < 40 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            next = shadowOf(app).getNextStartedActivity();
            Thread.sleep(20);
        }
        System.out.println("START screen: " + activity.getClass().getName()
                + (next == null ? "" : " -> started " + (next.getComponent() != null ? next.getComponent().getClassName() : next.getAction())));
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("START screen saved to " + png);
        printTexts(root);
        return next;
    }

    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("START text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
