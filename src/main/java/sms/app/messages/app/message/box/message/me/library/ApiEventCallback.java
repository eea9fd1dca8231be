/*
 * Serves as the four-string API event callback in two shared instances. The no-op instance only
 * null-checks its first three arguments, and the logging instance turns them into a Firebase
 * event. Callbacks starts with the no-op instance and swaps in the logging one through
 * resetApiEventCallback.
 */
package sms.app.messages.app.message.box.message.me.library;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import sms.app.messages.app.message.box.message.me.ads.AdsInitializer;
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.text.StringUtils;

public final class ApiEventCallback extends Lambda implements Function4 {
    public static final ApiEventCallback noOpApiEvent = new ApiEventCallback(0);
    public static final ApiEventCallback logApiEvent = new ApiEventCallback(1);
    // 0: ignores the event; any other value logs it.
    public final int variant;

    public ApiEventCallback(int variant) {
        super(4);
        this.variant = variant;
    }

    /**
     * The fourth argument may be null in both variants; only the first three are checked.
     */
    public final void onApiEvent(String str, String str2, String str3, String str4) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(str2, "<anonymous parameter 1>");
                Intrinsics.checkNotNullParameter(str3, "<anonymous parameter 2>");
                break;
            default:
                Intrinsics.checkNotNullParameter(str, "eventName");
                Intrinsics.checkNotNullParameter(str2, "parameterName");
                Intrinsics.checkNotNullParameter(str3, "paramValue");
                // Without a fourth argument this is just the event name, for example "open".
                // Otherwise the fourth argument is appended after an underscore through
                // StringUtils.concat.
                String name_android = str4 == null ? str : StringUtils.concat(str, "_", str4);
                int i = FirebaseManager.defaultStatus;
                // Runs on every logged event, before the log call.
                AdsInitializer.initialize();
                // The event name joins eventName, paramValue and parameterName in that order. For
                // example, ("send", "count", "3") logs "send_3_count", with "count" passed as the
                // parameter.
                FirebaseManager.logFirebaseEvent(str + "_" + str3 + "_" + str2, str2, name_android, true, true);
                break;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                onApiEvent((String) obj, (String) obj2, (String) obj3, (String) obj4);
                return Unit.INSTANCE;
            default:
                onApiEvent((String) obj, (String) obj2, (String) obj3, (String) obj4);
                return Unit.INSTANCE;
        }
    }
}
