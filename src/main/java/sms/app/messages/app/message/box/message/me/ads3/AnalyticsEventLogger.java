package sms.app.messages.app.message.box.message.me.ads3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;

import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.text.StringUtils;

/**
 * This object implements the Function5 interface, which accepts five parameters
 * and returns a result.
 *
 * The purpose of this object is to log analytics event parameters.
 *
 * It receives the following parameters:
 * - `eventName`: The name of the analytics event.
 * - `paramName`: The name of the parameter.
 * - `paramValue`: The value to be logged.
 * - a prefix for the logged value, used only when it differs from `paramValue` (optional).
 * - `suffix`: A suffix to be added to the event name (optional).
 *
 * The `invoke` method validates the input parameters and executes the `AppUtilsKt.logEventParam()`
 * method to log the event parameters.
 */
public final class AnalyticsEventLogger extends Lambda implements Function5 {

    public static final AnalyticsEventLogger INSTANCE = new AnalyticsEventLogger();

    public AnalyticsEventLogger() {
        super(5);
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3, Object o4, Object o5) {
        String param1 = (String) o1;
        String param2 = (String) o2;
        String param3 = (String) o3;
        String param4 = (String) o4;
        String param5 = (String) o5;

        Intrinsics.checkNotNullParameter(param1, "eventName");
        Intrinsics.checkNotNullParameter(param2, "paramName");
        Intrinsics.checkNotNullParameter(param3, "paramValue");

        // A null suffix adds nothing, while "tap" becomes "_tap".
        String suffix = param5 == null ? "" : "_" + param5;

        // param4 is used only when it is non-null and differs from param3. Otherwise param3 is
        // logged unchanged.
        String paramValue = param4 == null || Intrinsics.areEqual(param4, param3) ? param3 :
                StringUtils.linkMembers(param4, "_", param3);

        // The raw param3 is used here, not the combined value. For example, "home", "ad", "click",
        // "tap" gives "home_ad_click_tap".
        String paramName = param1 + "_" + param2 + "_" + param3 + suffix;
        AppUtilsKt.logEventParam(paramName, param2, paramValue);

        return Unit.INSTANCE;
    }

}
