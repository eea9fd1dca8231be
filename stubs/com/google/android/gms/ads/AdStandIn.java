// Stand-in for Google Mobile Ads (com.google.android.gms.ads), not served here: not part of the SDK's API.
// Shared by the stand-in classes: answers loads on the main thread, draws the placeholder ad.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.google.android.gms.ads.nativead.NativeAd;

public final class AdStandIn {
    /** Set to true to make every following load end in the SDK's "no fill" error (code 3). */
    public static volatile boolean noFill = false;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdStandIn() {
    }

    /** Runs the answer to a load later on the main thread, as the SDK does. */
    public static void post(Runnable answer) {
        MAIN.post(answer);
    }

    /** Answers a full-screen ad load on the main thread: the ad, or "no fill". */
    public static <T> void load(AdLoadCallback<T> callback, T ad) {
        boolean failing = noFill;
        post(() -> {
            if (failing) {
                callback.onAdFailedToLoad(noFillError());
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    public static LoadAdError noFillError() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", AdError.UNDEFINED_DOMAIN);
    }

    public static AdValue paidValue() {
        // Every paid event here reports zero micros in USD with unknown precision, whereas the SDK
        // reports the ad's estimated earnings.
        return new AdValue(AdValue.PrecisionType.UNKNOWN, "USD", 0L);
    }

    /** The placeholder ad: a solid shape with the word "Ad". */
    public static Drawable placeholder() {
        return new Drawable() {
            private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
            private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            public void draw(Canvas canvas) {
                Rect b = getBounds();
                fill.setColor(0xFFFFC107);
                canvas.drawRect(b, fill);
                text.setColor(Color.BLACK);
                text.setTextAlign(Paint.Align.CENTER);
                text.setTextSize(Math.max(12f, Math.min(b.height(), b.width()) / 2.5f));
                canvas.drawText("Ad", b.exactCenterX(), b.exactCenterY() - (text.descent() + text.ascent()) / 2, text);
            }

            @Override
            public int getIntrinsicWidth() {
                return 96;
            }

            @Override
            public int getIntrinsicHeight() {
                return 96;
            }

            @Override
            public void setAlpha(int alpha) {
                fill.setAlpha(alpha);
                text.setAlpha(alpha);
            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {
                fill.setColorFilter(colorFilter);
            }

            @Override
            public int getOpacity() {
                return PixelFormat.OPAQUE;
            }
        };
    }

    /** A view showing the placeholder. */
    public static View placeholderView(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setBackground(placeholder());
        view.setContentDescription("Ad");
        return view;
    }

    /**
     * Shows a full-screen placeholder ad over the activity: tapping the shape is a click, the
     * close mark or Back dismisses it. Reports through the SDK's FullScreenContentCallback;
     * onShown runs once it is on screen (impression, paid event), onDismissed before the dismiss
     * callback (reward).
     */
    public static void showFullScreen(Activity activity, FullScreenContentCallback callback,
                                      OnPaidEventListener paidListener, Runnable onDismissed) {
        if (activity == null || activity.isFinishing()) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(0, "The activity is finishing.", AdError.UNDEFINED_DOMAIN));
            }
            return;
        }
        // A full-screen Dialog stands in for the SDK's AdActivity, which the real library starts
        // to show full-screen ads.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        View ad = placeholderView(activity);
        ad.setOnClickListener(v -> {
            if (callback != null) {
                callback.onAdClicked();
            }
        });
        root.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(activity);
        close.setText("\u2715");
        close.setContentDescription("Close ad");
        close.setTextSize(24f);
        close.setPadding(24, 24, 24, 24);
        close.setOnClickListener(v -> dialog.dismiss());
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> {
            if (onDismissed != null) {
                onDismissed.run();
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
        dialog.show();
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        if (paidListener != null) {
            paidListener.onPaidEvent(paidValue());
        }
    }

    /** The placeholder native ad: reports impression, click and paid event to the loader's listener. */
    public static NativeAd nativeAd(AdListener listener) {
        NativeAd.Image icon = new NativeAd.Image() {
            @Override
            public Drawable getDrawable() {
                return placeholder();
            }

            @Override
            public Uri getUri() {
                return Uri.EMPTY;
            }

            @Override
            public double getScale() {
                return 1.0;
            }
        };
        MediaContent media = new MediaContent() {
            @Override
            public Drawable getMainImage() {
                return placeholder();
            }

            @Override
            public float getAspectRatio() {
                return 16f / 9f;
            }

            @Override
            public boolean hasVideoContent() {
                return false;
            }
        };
        return new NativeAd() {
            private OnPaidEventListener paidListener;

            @Override
            public String getHeadline() {
                return "Ad";
            }

            @Override
            public String getBody() {
                return "A placeholder ad";
            }

            @Override
            public String getCallToAction() {
                return "Open";
            }

            @Override
            public Image getIcon() {
                return icon;
            }

            @Override
            public Double getStarRating() {
                return null;
            }

            @Override
            public String getStore() {
                return null;
            }

            @Override
            public String getPrice() {
                return null;
            }

            @Override
            public String getAdvertiser() {
                return null;
            }

            @Override
            public MediaContent getMediaContent() {
                return media;
            }

            @Override
            public AdChoicesInfo getAdChoicesInfo() {
                return null;
            }

            @Override
            public void setOnPaidEventListener(OnPaidEventListener listener) {
                paidListener = listener;
            }

            @Override
            public void performClick(Bundle clickData) {
                if (listener != null) {
                    listener.onAdClicked();
                    listener.onAdOpened();
                }
            }

            @Override
            public boolean recordImpression(Bundle impressionData) {
                if (listener != null) {
                    listener.onAdImpression();
                }
                if (paidListener != null) {
                    paidListener.onPaidEvent(paidValue());
                }
                return true;
            }

            @Override
            public void destroy() {
                paidListener = null;
            }
        };
    }
}
