// Stand-in for Google Mobile Ads' AdSize (com.google.android.gms.ads), not served here.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Has no preset sizes such as the SDK's AdSize.BANNER. Adaptive heights here come from a fixed
 * rule: width times 5/32, kept within bounds.
 */
public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An inline adaptive banner as wide as asked, its height capped at maxHeight (dp). */
    public static AdSize getInlineAdaptiveBannerAdSize(int width, int maxHeight) {
        return new AdSize(width, Math.max(32, Math.min(maxHeight, width * 5 / 32)));
    }

    public static AdSize getCurrentOrientationInlineAdaptiveBannerAdSize(Context context, int width) {
        Configuration configuration = context.getResources().getConfiguration();
        int screenHeight = configuration.screenHeightDp > 0 ? configuration.screenHeightDp : 640;
        return new AdSize(width, Math.max(50, Math.min(screenHeight * 15 / 100, width * 5 / 32)));
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getWidthInPixels(Context context) {
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public String toString() {
        return width + "x" + height + "_as";
    }
}
