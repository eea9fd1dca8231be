/*
 * Keeps the context passed to the constructor and returns it unchanged. provideApplication instead
 * asks that context for its application context and casts the result to Application.
 */
package sms.app.messages.app.message.box.message.di.servicecomponent;

import android.app.Application;
import android.content.Context;

/** Holds the application the app component was created for. */
public final class ApplicationContextModule {
    private final Context applicationContext;

    public ApplicationContextModule(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public Context provideContext() {
        return applicationContext;
    }

    public Application provideApplication() {
        return (Application) applicationContext.getApplicationContext();
    }
}
