package sms.app.messages.app.message.box.message.me.base;

import android.content.Context;

public final class DimensionUtils {

    private DimensionUtils() {
    }

    /** dp to whole pixels for the screen density, e.g. 48 dp at density 2.0 gives 96. */
    public static int dpToPx(int dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }
}
