/*
 * Bridges two asynchronous callbacks to app handlers through one object whose four untyped fields
 * mean different things per callback. Built with the first constructor, it serves as a Mobile Ads
 * paid-event listener that forwards each paid banner impression's details to a registry action and
 * then runs the callback. Built with the second constructor, it receives billing purchase-query
 * results, routes them to BillingManager and then runs a completion callback. Each callback casts
 * the fields back to the types it expects, so the constructor used must match the callback
 * invoked.
 */
package sms.app.messages.app.message.box.message.me.common;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.functions.Function0;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.adconfig.AdModelRegistry;
import sms.app.messages.app.message.box.message.me.subscription.BillingManager;
import com.android.billingclient.api.BillingResult;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.util.ResourceUtils;

/**
 * Shared callback holder: logs paid banner impressions, handles purchase query
 * results and runs a raw database query, depending on what it was built with.
 */
public final class AdImpressionLogger implements Transformer, OnPaidEventListener {
    /**
     * Used as the first value forwarded for an ad impression, or passed to BillingManager as the
     * product type for a purchase query.
     */
    public final String label;
    public final Object receiver;
    public final Object target;
    public final Object handler;

    public AdImpressionLogger(Activity activity, AdView adView, String label, Function0 callback) {
        this.label = label;
        this.receiver = activity;
        this.target = adView;
        this.handler = callback;
    }

    /**
     * A String method name fits the Serializable target; onPurchasesResult reads receiver as a
     * Context, target as a String and handler as a Function0.
     */
    public AdImpressionLogger(String label, Object receiver, Serializable target, Object handler) {
        this.receiver = receiver;
        this.label = label;
        this.target = target;
        this.handler = handler;
    }

    @Override // com.google.android.gms.ads.OnPaidEventListener
    public final void onPaidEvent(AdValue adValue) {
        // These casts throw ClassCastException if the object was built for the purchase path
        // instead of the ad path.
        Activity impressionPaid = (Activity) this.receiver;
        AdView adView = (AdView) this.target;
        Function0 onImpression = (Function0) this.handler;
        String adType = this.label;
        Intrinsics.checkNotNullParameter(adType, "$eventName");
        Intrinsics.checkNotNullParameter(impressionPaid, "$this_logBannerImpressionData");
        Intrinsics.checkNotNullParameter(adView, "$adView");
        Intrinsics.checkNotNullParameter(onImpression, "$callback");
        Intrinsics.checkNotNullParameter(adValue, "adValue");
        // The activity supplies the string resource that names the paid-impression event.
        String impressionEvent = ResourceUtils.getCheckedString(impressionPaid, R.string.ADLIB_CONST_PAID_AD_IMPRESSION, "getString(...)");
        Long valueMicros = Long.valueOf(adValue.getValueMicros());
        String currencyCode = adValue.getCurrencyCode();
        Intrinsics.checkNotNullExpressionValue(currencyCode, "getCurrencyCode(...)");
        Integer precisionType = Integer.valueOf(adValue.getPrecisionType());
        String adUnitId = adView.getAdUnitId();
        Intrinsics.checkNotNullExpressionValue(adUnitId, "getAdUnitId(...)");
        // The registry action receives values in this fixed order: label, event string, micros,
        // currency, precision, ad unit id.
        AdModelRegistry.sixArgAction.invoke(adType, impressionEvent, valueMicros, currencyCode, precisionType, adUnitId);
        // The caller's callback runs only after the impression has been forwarded to the registry.
        onImpression.invoke();
    }

    @Override // sms.app.messages.app.message.box.message.me.common.Transformer
    public final Object apply(Object obj) {
        // The raw-query kind (Firebase datatransport's dropped-events query) is in AdImpressionLoggerLibraryKinds.
        throw new UnsupportedOperationException();
    }

    public final void onPurchasesResult(BillingResult billingResult, List purchaseList) {
        Context context = (Context) this.receiver;
        String str = (String) this.target;
        Function0 function0 = (Function0) this.handler;
        Intrinsics.checkNotNullParameter(context, "$mContext");
        String productType = this.label;
        Intrinsics.checkNotNullParameter(productType, "$productType");
        Intrinsics.checkNotNullParameter(str, "$methodName");
        Intrinsics.checkNotNullParameter(function0, "$onComplete");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchaseList, "purchaseList");
        int responseCode = billingResult.getResponseCode();
        // 0 and 7 are the success codes; anything else is reported as an error
        if (responseCode == 0 || responseCode == 7) {
            // A success code with an empty list still ends in handleNoPurchases, the same as a
            // failure but without an error report.
            if (!purchaseList.isEmpty()) {
                BillingManager.handlePurchases(context, productType, purchaseList);
            } else {
                BillingManager.handleNoPurchases(context, productType);
            }
        } else {
            BillingManager.handleNoPurchases(context, productType);
            // For a method name m, the error report carries the prefix "m: ", for example "query:
            // " when m is "query".
            BillingManager.reportBillingError(billingResult, str.concat(": "));
        }
        // The completion callback runs on every branch, after the purchase handling for that
        // branch.
        function0.invoke();
    }
}
