/*
 * Receives billing callbacks and passes each one to the paywall's internal listener, if one is
 * registered, only while the stored ad-free flag is still false. The error, product-details and
 * purchase callbacks recompute ad-free from the "inapp" and "subs" booleans in the billing
 * SharedPreferences, write the result to UiPreferences and post EventBus events. The
 * product-details and purchase callbacks also push the flag to AdModuleController. Plan selection
 * and cancellation post a PurchaseFlowEvent with true or false. The order of forwarding and
 * recomputing differs between callbacks, which decides whether the inner listener still sees the
 * event.
 */
package sms.app.messages.app.message.box.message.me.appsupport;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.selrabex.common.utilities.ads.AdModuleController;

import java.util.List;

import org.json.JSONObject;

import com.android.billingclient.api.BillingResult;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.events.PurchaseStateChangedEvent;
import sms.app.messages.app.message.box.message.me.events.AdFreeChangedEvent;
import org.greenrobot.eventbus.EventBus;
import sms.app.messages.app.message.box.message.me.subscription.BillingManager;
import sms.app.messages.app.message.box.message.me.purchaseevents.PurchaseFlowEvent;
import sms.app.messages.app.message.box.message.me.paywall.BillingPrefs;
import sms.app.messages.app.message.box.message.me.paywall.EventDefaults;
import sms.app.messages.app.message.box.message.me.paywall.PaywallConfig;
import sms.app.messages.app.message.box.message.me.paywall.PurchaseListener;

/**
 * Forwards billing callbacks to the internal purchase listener while the app is not ad-free,
 * and refreshes the stored ad-free state.
 */
public final class PurchaseStateListener implements PurchaseListener {

    /**
     * Serves as the Context for reading the billing preferences and is also passed to
     * BillingManager.refreshSubscriptions on plan selection. When it is null, the stored flags are
     * read as false.
     */
    public final Activity   activity;
    public final UiPreferences    state;
    /**
     * Expected to hold a string "key" and a "special_offer" array whose first object has its own
     * "key". If either is missing, the JSONException is caught and logged in
     * onProductDetailsLoaded.
     */
    public final JSONObject       offerConfig;

    /**
     * @param state       preference store for ad-free state
     * @param activity    used to read the purchase flags from SharedPreferences
     * @param offerConfig paywall offer JSON — needed for migration tracking
     */
    public PurchaseStateListener(
        UiPreferences  state,
        Activity       activity,
        JSONObject     offerConfig
    ) {
        this.state         = state;
        this.activity      = activity;
        this.offerConfig   = offerConfig;
    }

    // ── PurchaseListener ──────────────────────────────────────────────

    @Override
    public void onPurchaseResult(BillingResult billingResult) {
        // Checks the stored flag, not the billing result, so once the app is marked ad-free these
        // callbacks stop reaching the paywall's listener.
        if (!state.isAdsFree()) {
            PurchaseListener inner = PaywallConfig.getInternalPurchaseListener();
            if (inner != null) inner.onPurchaseResult(billingResult);
        }
    }

    @Override
    public void onPurchaseError(String error) {
        if (!state.isAdsFree()) {
            PurchaseListener inner = PaywallConfig.getInternalPurchaseListener();
            if (inner != null) inner.onPurchaseError(error);
        }
        // Ad-free if either the in-app or the subscription flag is stored
        boolean isSubs = false, isInApp = false;
        try {
            Context ctx = activity;
            // A null activity or any exception while reading leaves both flags false. subs is read
            // only when inapp is false, since either flag alone is enough.
            isInApp = ctx != null && ctx.getSharedPreferences(BillingPrefs.getPrefsName(), Context.MODE_PRIVATE).getBoolean("inapp", false);
            if (!isInApp) isSubs = ctx != null && ctx.getSharedPreferences(BillingPrefs.getPrefsName(), Context.MODE_PRIVATE).getBoolean("subs", false);
        } catch (Exception ignored) {}
        // Written unconditionally, so this can clear an earlier ad-free flag when neither
        // preference is set.
        state.setAdsFree(isInApp || isSubs);
        EventBus.getDefault().post(new PurchaseStateChangedEvent());
    }

    @Override
    public void onPlanSelected(BillingResult billingResult) {
        // Runs on every plan selection, before the ad-free check, whether or not the inner
        // listener is called.
        BillingManager.INSTANCE.refreshSubscriptions(activity, EventDefaults.ACTION_0);
        if (!state.isAdsFree()) {
            PurchaseListener inner = PaywallConfig.getInternalPurchaseListener();
            if (inner != null) inner.onPlanSelected(billingResult);
        }


        // Posts true here and false on cancellation, so subscribers can tell the two outcomes
        // apart.
        EventBus.getDefault().post(new PurchaseFlowEvent(true));
    }

    @Override
    public void onProductDetailsLoaded(String productType, List purchasedList) {
        // Unchecked assignment from the raw list. An element that is not a Purchase fails only
        // when it is read, inside the try below.
        List<Purchase> purchased = purchasedList;
        // Logs the count, or 0 for a null list.
        Log.w("TAG", "onPurchasedFound: 1234 " + (purchased != null ? purchased.size() : 0));
        // Migration tracking: the owned plan matches none of the configured offers
        try {
            // Example: offer key "a", special key "b", owned product "c" tracks "c" and sets the
            // flag, so this never runs again. An owned product "a" does nothing and is checked
            // again on the next load.
            if (purchased != null && !purchased.isEmpty()
                && !state.isPaywallMigrationTriggered()) {
                String offerKey = offerConfig.getString("key");
                String spKey    = offerConfig.getJSONArray("special_offer")
                    .getJSONObject(0).getString("key");
                // Only the first product of the first purchase is compared. Any other purchases
                // are ignored.
                String pName    = (String) purchased.get(0).getProducts().get(0);
                if (!Intrinsics.areEqual(offerKey, purchased.get(0).getProducts().get(0))
                    && !Intrinsics.areEqual(spKey, purchased.get(0).getProducts().get(0))) {

                    AppUtilsKt.trackEventParam("paywall_migrated", "success", pName);
                    state.setPaywallMigrationTriggered();
                }
            }
        } catch (Exception e) {
            Log.e("ERROR", "onPurchasedFound ---- " + e.getMessage());
        }

        // Ad-free if either the in-app or the subscription flag is stored
        boolean isSubs = false, isInApp = false;
        try {
            Context ctx = activity;
            isInApp = ctx != null && ctx.getSharedPreferences(BillingPrefs.getPrefsName(), Context.MODE_PRIVATE).getBoolean("inapp", false);
            if (!isInApp) isSubs = ctx != null && ctx.getSharedPreferences(BillingPrefs.getPrefsName(), Context.MODE_PRIVATE).getBoolean("subs", false);
        } catch (Exception ignored) {}
        // Depends only on the stored preferences, not on the purchased list passed in.
        state.setAdsFree(isInApp || isSubs);

        boolean isAppAdFree = state.isAdsFree();
        // Keeps the ad module in step with the value just stored.
        AdModuleController.Companion.with().setIsAppAdFree(isAppAdFree);

        EventBus.getDefault().post(new AdFreeChangedEvent());
        EventBus.getDefault().post(new PurchaseStateChangedEvent());



        // Forward to internal listener only if not yet premium
        if (!state.isAdsFree()) {
            PurchaseListener inner = PaywallConfig.getInternalPurchaseListener();
            // Because the flag was recomputed above, the inner listener is skipped as soon as the
            // stored preferences show an owned item.
            if (inner != null) inner.onProductDetailsLoaded(productType, purchased);
        }
    }

    @Override
    public void onPurchaseCancelled(String productId) {
        if (!state.isAdsFree()) {
            PurchaseListener inner = PaywallConfig.getInternalPurchaseListener();
            if (inner != null) inner.onPurchaseCancelled(productId);
        }
        // Posted even when the app is already ad-free and nothing was forwarded.
        EventBus.getDefault().post(new PurchaseFlowEvent(false));
    }

    @Override
    public void onPurchased(Purchase purchase) {
        // Forward to any internal listener first
        if (!state.isAdsFree()) {
            // This runs before the recompute below, so the inner listener still receives the
            // purchase when the stored flag was false beforehand.
            PurchaseListener inner = PaywallConfig.getInternalPurchaseListener();
            if (inner != null) inner.onPurchased(purchase);
        }

        // Ad-free if either the in-app or the subscription flag is stored
        boolean isSubs = false, isInApp = false;
        try {
            Context ctx = activity;
            isInApp = ctx != null && ctx.getSharedPreferences(BillingPrefs.getPrefsName(), Context.MODE_PRIVATE).getBoolean("inapp", false);
            if (!isInApp) isSubs = ctx != null && ctx.getSharedPreferences(BillingPrefs.getPrefsName(), Context.MODE_PRIVATE).getBoolean("subs", false);
        } catch (Exception ignored) {}
        // Uses the stored preferences, not the purchase argument. If neither flag is set yet,
        // ad-free is written as false.
        state.setAdsFree(isInApp || isSubs);

        boolean isAppAdFree = state.isAdsFree();
        AdModuleController.Companion.with().setIsAppAdFree(isAppAdFree);

        EventBus.getDefault().post(new AdFreeChangedEvent());
        EventBus.getDefault().post(new PurchaseStateChangedEvent());
    }
}
