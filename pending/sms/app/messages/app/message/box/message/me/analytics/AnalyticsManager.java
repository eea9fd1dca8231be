package sms.app.messages.app.message.box.message.me.analytics;

import android.provider.Settings;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import sms.app.messages.app.message.box.message.me.MessagesApplication;
import sms.app.messages.app.message.box.message.me.o0O0oo.MixpanelPeople;
import sms.app.messages.app.message.box.message.me.o0O0oo.MixpanelApi;
import sms.app.messages.app.message.box.message.me.logging.AppLogger;
import sms.app.messages.app.message.box.message.me.ads.AdsInitializer;

public final class AnalyticsManager {
    /**
     * Volatile so a manager set on one thread is seen by others. getInstance returns null until
     * setInstance has been called.
     */
    private static volatile AnalyticsManager instance = null;
    public static final AdsInitializer withValue = new AdsInitializer();
    private MixpanelApi mixpanelAPI;

    public static final AnalyticsManager getInstance() {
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
                this.mixpanelAPI = MixpanelApi.getInstance(messageApplication, str);
                // The Android ID serves both as the distinct id and as the profile "name".
                String string = Settings.Secure.getString(messageApplication.getContentResolver(), "android_id");
                MixpanelApi mixpanelApi = this.mixpanelAPI;
                if (mixpanelApi != null) {
                    mixpanelApi.identify(string);
                }
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("name", string);
                MixpanelApi mixpanelApi2 = this.mixpanelAPI;
                if (mixpanelApi2 != null) {
                    MixpanelPeople people = mixpanelApi2.getPeople();
                    if (people != null) {
                        MixpanelApi peopleApi = people.api;
                        // When tracking is disabled, the profile update is skipped, but the
                        // identify call has already run.
                        if (!peopleApi.isTrackingDisabled()) {
                            // Merge the profile properties into the base properties and record a "$set" update
                            try {
                                JSONObject properties = new JSONObject(MixpanelApi.getBaseProperties(peopleApi));
                                Iterator<String> keys = jSONObject.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    // Profile keys overwrite base properties that share a name.
                                    properties.put(key, jSONObject.get(key));
                                }
                                MixpanelApi.recordPeopleMessage(peopleApi, people.buildMessage(properties, "$set"));
                            } catch (JSONException e) {
                                // A JSON error only drops this profile update; initialization
                                // still counts as done.
                                AppLogger.error("MixpanelAPI.API", "Exception setting people properties", e);
                            }
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            // Rethrows the original throwable unwrapped, checked exceptions included.
            throw sneakyThrow(throwable);
        }
    }

    public final MixpanelApi getMixpanelApi() {
        MixpanelApi mixpanelApi = this.mixpanelAPI;
        if (mixpanelApi != null) {
            // prepare runs on every call, not just the first. The result is null before
            // initMixpanel.
            mixpanelApi.prepare();
        }
        return this.mixpanelAPI;
    }

    // Rethrows any throwable without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
