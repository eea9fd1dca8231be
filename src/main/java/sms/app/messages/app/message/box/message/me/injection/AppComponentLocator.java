package sms.app.messages.app.message.box.message.me.injection;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

/** Finds the application-wide component for a broadcast receiver from the context it was given. */
public final class AppComponentLocator {

    private AppComponentLocator() {
    }

    public static Object getComponent(Context context) {
        Context app = context.getApplicationContext();
        while (!(app instanceof Application) && app instanceof ContextWrapper) {
            app = ((ContextWrapper) app).getBaseContext();
        }
        if (!(app instanceof GeneratedComponentManager)) {
            throw new IllegalStateException("The application must create the app component (MessagesApplication). Found: " + app);
        }
        return ((GeneratedComponentManager<?>) app).generatedComponent();
    }
}
