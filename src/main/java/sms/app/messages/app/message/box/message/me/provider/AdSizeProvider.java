package sms.app.messages.app.message.box.message.me.provider;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;

/**
 * The default Provider: measures the current window of an activity, which the banner loaders use
 * to size an adaptive banner.
 */
public final class AdSizeProvider implements Provider {
    public static final AdSizeProvider QueryBuilders = new AdSizeProvider();

    /** The window's bounds in pixels (the whole display before API 30). */
    public SizeInfo getSizeInfo(Activity activity) {
        Rect bounds = new Rect();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            bounds.set(activity.getWindowManager().getCurrentWindowMetrics().getBounds());
        } else {
            activity.getWindowManager().getDefaultDisplay().getRectSize(bounds);
        }
        return new SizeInfo(bounds);
    }

    public static final class SizeInfo {
        private final Rect bounds;

        SizeInfo(Rect bounds) {
            this.bounds = bounds;
        }

        public Rect getBounds() {
            return bounds;
        }
    }
}
