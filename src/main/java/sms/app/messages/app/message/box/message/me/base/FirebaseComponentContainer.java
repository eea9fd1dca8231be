package sms.app.messages.app.message.box.message.me.base;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/**
 * The default FirebaseApp, under the name its callers use: initialize sets it up from the app's
 * resources, getInstance returns it (its get(Class) hands out the registered components).
 */
public final class FirebaseComponentContainer {

    private FirebaseComponentContainer() {
    }

    public static FirebaseApp initialize(Context context) {
        return FirebaseApp.initializeApp(context);
    }

    public static FirebaseApp getInstance() {
        return FirebaseApp.getInstance();
    }
}
