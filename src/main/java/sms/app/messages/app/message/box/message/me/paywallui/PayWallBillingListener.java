/*
 * Handles billing callbacks for the paywall activity and turns them into shared-preference flags,
 * analytics events and slider control. Purchase errors, cancellations and plan-selection results
 * write booleans into the preferences file named by BillingPrefs. A purchase whose first product
 * matches the activity's selected product is handed to the activity, tracked and answered with a
 * thank-you message. Purchase results are tracked as cancel or error events and may close the
 * screen. The class holds only the activity; all other state lives in the activity and the
 * preferences.
 */
package sms.app.messages.app.message.box.message.me.paywallui;

import android.content.Context;

import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.Purchase;
import com.selrabex.common.utilities.subscription.activity.PayWallActivity;
import com.selrabex.common.utilities.subscription.purchase.ProductInfo;

import java.util.List;
import java.util.Locale;

import sms.app.messages.app.message.box.message.me.R;
import com.android.billingclient.api.BillingResult;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.databinding.PayWallBinding;
import sms.app.messages.app.message.box.message.me.subscription.BillingOffers;
import sms.app.messages.app.message.box.message.me.paywall.BillingPrefs;
import sms.app.messages.app.message.box.message.me.paywall.DelayedAction;
import sms.app.messages.app.message.box.message.me.paywall.PaywallConfig;
import sms.app.messages.app.message.box.message.me.paywall.PurchaseListener;
import sms.app.messages.app.message.box.message.me.purchase.PurchaseMarker;
import sms.app.messages.app.message.box.message.me.purchase.SliderItem;

public final class PayWallBillingListener implements PurchaseListener, SliderItem, PurchaseMarker {

    public final PayWallActivity activity;

    public PayWallBillingListener(PayWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchaseError(String type) {
        Context ctx = activity;
        // Only the types "inapp" and "subs" are recorded, each by writing false under a key with
        // the same name. Any other type, null included, writes nothing, since areEqual compares
        // null safely.
        if (Intrinsics.areEqual(type, "inapp")) {
            if (ctx == null) {
                return;
            }
            // Mode 0 is Context.MODE_PRIVATE, and apply() writes the change asynchronously.
            ctx.getSharedPreferences(BillingPrefs.getPrefsName(), 0)
                    .edit().putBoolean("inapp", false).apply();
        } else if (Intrinsics.areEqual(type, "subs")) {
            if (ctx == null) {
                return;
            }
            ctx.getSharedPreferences(BillingPrefs.getPrefsName(), 0)
                    .edit().putBoolean("subs", false).apply();
        }
    }

    @Override
    public void onPurchaseCancelled(String id) {
        // Every cancellation sets the shared purchase key to true; the id argument is not read.
        String key = BillingPrefs.getPurchaseKey();
        Context ctx = activity;
        if (ctx != null) {
            ctx.getSharedPreferences(BillingPrefs.getPrefsName(), 0).edit().putBoolean(key, true).apply();
        }
    }

    @Override
    public void onPlanSelected(BillingResult marker) {
        String key;
        Context prefsCtx;
        boolean flag;
        BillingResult res = marker;
        // Response code 0 is the billing library's OK. Success stores false under the purchase key
        // and any other code stores true; for example, code 1 (user cancelled) stores true.
        if (res.getResponseCode() == 0) {
            key = BillingPrefs.getPurchaseKey();
            prefsCtx = activity;
            flag = false;
        } else {
            key = BillingPrefs.getPurchaseKey();
            prefsCtx = activity;
            flag = true;
        }
        // The activity is assigned once in the constructor, so this returns early only if null was
        // passed in.
        if (prefsCtx == null) {
            return;
        }
        prefsCtx.getSharedPreferences(BillingPrefs.getPrefsName(), 0).edit().putBoolean(key, flag).apply();
    }

    @Override
    public void onPurchased(Purchase purchase) {
        // Only the first product of the purchase is compared, and get(0) throws on an empty
        // product list.
        String skuId = purchase.getProducts().get(0);
        ProductInfo pi = PayWallActivity.getSelectedProduct(activity);
        // equals against null is false, so nothing happens when no product is selected. On a
        // match, the success event is tracked with no fourth value.
        if (skuId.equals(pi != null ? pi.getId() : null)) {
            PayWallActivity.handlePurchase(activity, purchase);
            String srcLabel = PayWallActivity.getTrackingSource(activity);
            String styleLabel = PayWallActivity.getSuccessEventName(activity);
            String val = PayWallActivity.getEventLabel(activity);
            PaywallConfig.trackEvent(srcLabel, styleLabel, val, null);
            String msg = activity.getResources().getString(R.string.sub_thank_you_for_subscribe);
            Intrinsics.checkNotNullExpressionValue(msg, "resources.getString(R.st…_thank_you_for_subscribe)");
            PayWallActivity.showMessage(activity, msg);
        }
    }

    @Override
    public void setSliderRunning(boolean running) {
        DelayedAction timer;
        // When running is true, the pager's timer is cancelled; when it is false, the timer is
        // started.
        if (running) {
            PayWallBinding bnding = PayWallActivity.getBinding(activity);
            // throwUninitializedPropertyAccessException always throws Kotlin's
            // UninitializedPropertyAccessException, so the following return is never reached.
            if (bnding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                return;
            }
            ViewPager2 vp = bnding.viewPager;
            Intrinsics.checkNotNullExpressionValue(vp, "binding.viewpager");
            timer = PaywallConfig.getInfiniteTimer(vp);
            if (timer != null) timer.cancel();
        } else {
            PayWallBinding bnding = PayWallActivity.getBinding(activity);
            if (bnding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                return;
            }
            ViewPager2 vp = bnding.viewPager;
            Intrinsics.checkNotNullExpressionValue(vp, "binding.viewpager");
            timer = PaywallConfig.getInfiniteTimer(vp);
            if (timer != null) timer.start();
        }
    }

    @Override
    public void onProductDetailsLoaded(String marker, List list) {
        // do nothing
    }

    @Override
    public void onPurchaseResult(BillingResult result) {
        String firstPart;
        String key2;
        String extra2;
        String scope;
        String scopeFinal;
        PayWallActivity ctx = activity;
        int rc = result.getResponseCode();
        // response code 1: the purchase flow was cancelled by the user
        if (rc == 1) {
            String source = PayWallActivity.getTrackingSource(ctx);
            String layout = PayWallActivity.getCancelEventName(ctx);
            String style = PayWallActivity.getEventLabel(ctx);
            // The billing result's description is lower-cased in the default locale and passed as
            // the fourth event argument.
            String raw = BillingOffers.describeBillingResult(result);
            Locale loc = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(loc, "getDefault()");
            scope = raw.toLowerCase(loc);
            Intrinsics.checkNotNullExpressionValue(scope, "this as java.lang.String).toLowerCase(locale)");
            PaywallConfig.trackEvent(source, layout, style, scope);
        } else {
            // For other codes, the third argument is the code, an underscore and the event label;
            // for example, code 7 with label "weekly" gives "7_weekly".
            firstPart = String.valueOf(result.getResponseCode());
            firstPart = firstPart + '_' + PayWallActivity.getEventLabel(ctx);
            key2 = PayWallActivity.getTrackingSource(ctx);
            extra2 = PayWallActivity.getErrorEventName(ctx);
            String description = BillingOffers.describeBillingResult(result);
            Locale loc2 = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(loc2, "getDefault()");
            scopeFinal = description.toLowerCase(loc2);
            Intrinsics.checkNotNullExpressionValue(scopeFinal, "this as java.lang.String).toLowerCase(locale)");
            PaywallConfig.trackEvent(key2, extra2, firstPart, scopeFinal);
        }
        // This runs after both branches, so an enabled finish-on-cancel setting also closes the
        // screen on error codes, not only on cancellation.
        if (PaywallConfig.isFinishOnCancel()) {
            ctx.onBackPressed();
        }
    }
}
