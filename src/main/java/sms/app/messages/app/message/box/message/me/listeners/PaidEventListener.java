package sms.app.messages.app.message.box.message.me.listeners;

import android.app.Activity;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.adconfig.AdModelRegistry;

/**
 * Logs the revenue of a paid ad impression, as AdImpressionLogger does for banners. Kind 12: an
 * interstitial, whose ad unit id is read from the ad (kind 11 likewise, for an app-open ad); kind 13: a native ad, whose ad unit id is
 * given.
 */
public final class PaidEventListener implements OnPaidEventListener {
    public final String eventName;
    public final Activity activity;
    public final Object ad;
    public final int kind;

    public PaidEventListener(String eventName, Activity activity, Object ad, int kind) {
        this.eventName = eventName;
        this.activity = activity;
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        String adUnitId = this.kind == 11 ? ((AppOpenAd) this.ad).getAdUnitId() : this.kind == 12 ? ((InterstitialAd) this.ad).getAdUnitId() : (String) this.ad;
        AdModelRegistry.sixArgAction.invoke(this.eventName, this.activity.getString(R.string.ADLIB_CONST_PAID_AD_IMPRESSION),
                Long.valueOf(adValue.getValueMicros()), adValue.getCurrencyCode(), Integer.valueOf(adValue.getPrecisionType()), adUnitId);
    }
}
