package sms.app.messages.app.message.box.message.me.analytics;

import android.provider.Settings;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import sms.app.messages.app.message.box.message.me.MessagesApplication;
import com.mixpanel.android.mpmetrics.MixpanelAPI.People;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import sms.app.messages.app.message.box.message.me.ads.AdsInitializer;

public final class AnalyticsManager {
    /**
     * Volatile so a manager set on one thread is seen by others. getInstance creates it on first use
     * unless setInstance has set one.
     */
    private static volatile AnalyticsManager instance = null;
    public static final AdsInitializer withValue = AdsInitializer.INSTANCE;
    private MixpanelAPI mixpanelAPI;

    public static final synchronized AnalyticsManager getInstance() {
        if (instance == null) instance = new AnalyticsManager();
        return instance;
    }

    public static final void setInstance(AnalyticsManager analyticsManager) {
        instance = analyticsManager;
    }

    /**
     * Runs only once per manager: once mixpanelAPI is set, later calls do nothing, even with a
     * different token.
     */
    public final void initMixpanel(MessagesApplication messageApplication, String str) {
        try {
            if (this.mixpanelAPI == null) {
                this.mixpanelAPI = MixpanelAPI.getInstance(messageApplication, str, false);
                // The Android ID serves both as the distinct id and as the profile "name".
                String string = Settings.Secure.getString(messageApplication.getContentResolver(), "android_id");
                MixpanelAPI mixpanelApi = this.mixpanelAPI;
                if (mixpanelApi != null) {
                    mixpanelApi.identify(string);
                }
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("name", string);
                MixpanelAPI mixpanelApi2 = this.mixpanelAPI;
                if (mixpanelApi2 != null) {
                    People people = mixpanelApi2.getPeople();
                    if (people != null) {
                        // When tracking is disabled, the profile update is skipped, but the
                        // identify call has already run.
                        if (!mixpanelApi2.hasOptedOutTracking()) {
                            // Merge the profile properties into the base properties and record a "$set" update
                            people.set(jSONObject);
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            // Rethrows the original throwable unwrapped, checked exceptions included.
            throw sneakyThrow(throwable);
        }
    }

    public final MixpanelAPI getMixpanelApi() {
        // The result is null before initMixpanel. (MixpanelAPI has no prepare step to run first.)
        return this.mixpanelAPI;
    }

    // Rethrows any throwable without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
