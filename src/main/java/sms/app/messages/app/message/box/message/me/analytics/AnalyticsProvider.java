package sms.app.messages.app.message.box.message.me.analytics;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Renamed copy of firebase-analytics-ktx's Firebase.analytics: the Analytics instance of the
 * default FirebaseApp. Throws when FirebaseApp is not initialised.
 */
public final class AnalyticsProvider {
    private AnalyticsProvider() {}

    public static FirebaseAnalytics getInstance() {
        return FirebaseAnalytics.getInstance(FirebaseApp.getInstance().getApplicationContext());
    }
}
