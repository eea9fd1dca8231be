// Stand-in for Google Mobile Ads' AdLoader (com.google.android.gms.ads), not served here: no
// network; loadAd answers the native-ad listener with a placeholder NativeAd, or the AdListener
// with the "no fill" error when AdStandIn.noFill is set.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * The Builder ignores the context, ad unit ID and native ad options it is given, unlike the SDK,
 * which uses them to request and shape native ads.
 */
public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;
    private boolean loading;

    AdLoader(Builder builder) {
        this.nativeListener = builder.nativeListener;
        this.adListener = builder.adListener;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        boolean noFill = AdStandIn.noFill;
        AdStandIn.post(() -> {
            loading = false;
            if (noFill) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(AdStandIn.noFillError());
                }
                return;
            }
            if (nativeListener != null) {
                nativeListener.onNativeAdLoaded(AdStandIn.nativeAd(adListener));
            }
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
