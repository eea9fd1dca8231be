package sms.app.messages.app.message.box.message.me.util;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/** Resource reads with the null check Kotlin callers expect. */
public final class ResourceUtils {
    private ResourceUtils() {}

    /** The string resource; expression names the call in the null-check message. */
    public static String getCheckedString(Context context, int resId, String expression) {
        String value = context.getString(resId);
        Intrinsics.checkNotNullExpressionValue(value, expression);
        return value;
    }
}
