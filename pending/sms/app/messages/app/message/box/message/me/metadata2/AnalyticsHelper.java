/*
 * Gates metadata-rule view tracking behind a static enabled flag. loadSettings must run first:
 * unless tracking is limited, it reloads the rule set from the application's raw settings JSON and
 * sets the flag. After that, indexActivity starts tracking an activity, but only when at least one
 * rule is loaded. runInBackground separately hands an IndexTask to the SDK executor. Each entry
 * point returns at once when PermissionChecker reports the class disabled, and hands unexpected
 * throwables to it.
 */
package sms.app.messages.app.message.box.message.me.metadata2;

import android.app.Activity;

import java.util.Collection;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

import sms.app.messages.app.message.box.message.me.tasks.IndexTask;
import sms.app.messages.app.message.box.message.me.http.SdkContext;
import sms.app.messages.app.message.box.message.me.internal.AppSettings;
import sms.app.messages.app.message.box.message.me.internal.TrackingInfo;
import sms.app.messages.app.message.box.message.me.internal.QueryStatement;
import sms.app.messages.app.message.box.message.me.internal.AppSettingsManager;
import sms.app.messages.app.message.box.message.me.PermissionChecker;
import sms.app.messages.app.message.box.message.me.rules.RuleParser;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;

public final class AnalyticsHelper {
    private static final String TAG;
    /**
     * Set only by loadSettings. It stays false when tracking is limited, and indexActivity then
     * does nothing.
     */
    private static boolean enabled;
    public static final AnalyticsHelper INSTANCE = new AnalyticsHelper();

    static {
        TAG = "sms.app.messages.app.message.box.message.me.o000oooO.o0O0oo0o";
    }

    public static void loadSettings() {
        if (PermissionChecker.isDisabled(AnalyticsHelper.class)) {
            return;
        }
        try {
            // Rules are only loaded when tracking is not limited.
            TrackingInfo trackingInfo = TrackingInfoProvider.get(SdkContext.getApplicationContext());
            if (trackingInfo != null && trackingInfo.isTrackingLimited()) {
                return;
            }
            if (!PermissionChecker.isDisabled(INSTANCE)) {
                try {
                    AppSettingsManager settingsManager = AppSettingsManager.INSTANCE;
                    AppSettings settings = AppSettingsManager.querySettings(SdkContext.getApplicationId(), false);
                    if (settings != null) {
                        String rawRules = settings.getRawRules();
                        if (rawRules != null) {
                            try {
                                // The old rules are cleared before parsing, so a JSON error leaves
                                // the rule set empty instead of keeping the previous rules.
                                MetadataRules.getRules().clear();
                                RuleParser.updateRules(new JSONObject(rawRules));
                            } catch (JSONException unused) {
                            }
                        }
                    }
                } catch (Throwable th) {
                    PermissionChecker.handleThrowable(INSTANCE, th);
                }
            }
            // Reached even when the settings or their raw rules are null, so tracking becomes
            // enabled with whatever rules are present at that point.
            enabled = true;
        } catch (Throwable th2) {
            PermissionChecker.handleThrowable(AnalyticsHelper.class, th2);
        }
    }

    public static final void runInBackground() {
        if (PermissionChecker.isDisabled(AnalyticsHelper.class)) {
            return;
        }
        try {
            try {
                // A failure to submit the task is logged under TAG instead of being propagated.
                SdkContext.getExecutor().execute(new IndexTask(4));
            } catch (Exception e) {
                QueryStatement.logException(TAG, e);
            }
        } catch (Throwable th) {
            PermissionChecker.handleThrowable(AnalyticsHelper.class, th);
        }
    }

    public static final void indexActivity(Activity activity) {
        if (PermissionChecker.isDisabled(AnalyticsHelper.class)) {
            return;
        }
        try {
            NullChecks.checkNotNull(activity, "activity");
            try {
                if (enabled) {
                    // Emptiness is checked on a HashSet copy of the current rules. The activity is
                    // tracked only if that copy holds at least one rule.
                    if (!new HashSet<>((Collection) MetadataRules.getRules()).isEmpty()) {
                        ViewObserver.isMatchingType.startTracking(activity);
                    }
                }
            } catch (Exception unused) {
            }
        } catch (Throwable th) {
            PermissionChecker.handleThrowable(AnalyticsHelper.class, th);
        }
    }
}
