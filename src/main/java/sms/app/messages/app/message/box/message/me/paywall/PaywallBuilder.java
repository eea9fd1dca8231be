package sms.app.messages.app.message.box.message.me.paywall;

import android.app.Activity;
import android.content.Intent;

import com.selrabex.common.utilities.subscription.activity.PayWallActivity;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.me.appsupport.PurchaseStateListener;
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences;

/**
 * Collects the texts, colours (a plain setter takes the light-theme value, its "2" twin the dark
 * one), plan and slider JSON and callbacks of one paywall, then opens PayWallActivity.
 * PayWallActivity and its helpers read everything from the static PaywallConfig, so
 * refreshConfig() and show() copy what was collected there. Nothing here grants a purchase: the
 * owned state is only what Google Play Billing reports through the purchase listener.
 */
public final class PaywallBuilder {

    private final Activity activity;

    private String mainTitle;
    private String subTitle;
    private String subscriptionNote;
    private String privacyPolicyUrl;
    private String diamondPosition;
    private String planData;
    private String sliderData;

    private int titleColorLight;
    private int titleColorDark;
    private int subTitleColorLight;
    private int subTitleColorDark;
    private int offerFontColorLight;
    private int offerFontColorDark;
    private int statusBarColorLight;
    private int statusBarColorDark;
    private int backgroundColorLight;
    private int backgroundColorDark;
    private int fontColorLight;
    private int fontColorDark;
    private int defaultFontColorLight;
    private int defaultFontColorDark;
    private int sliderTitleColorLight;
    private int sliderTitleColorDark;
    private int sliderDescColorLight;
    private int sliderDescColorDark;
    private int buttonColorLight;
    private int buttonColorDark;
    private int buttonTextColorLight;
    private int buttonTextColorDark;

    private boolean lightTheme = true;
    /** Collected only: the current PayWallActivity has no remove-ads, plan-switch or offer view. */
    private boolean removeAds;
    private boolean planSwitchFlip;
    private boolean showOffer;

    private PaywallEventListener listener;
    /** Both receive the paywall activity when it is destroyed (closed or left after a purchase). */
    private Function1 closeCallback;
    private Function1 purchaseCallback;
    /**
     * Collected only: PayWallActivity never calls a pending, restore or error callback back; the
     * billing outcome reaches the app through PurchaseStateListener.
     */
    private Function1 pendingCallback;
    private Function1 restoreCallback;
    private Function0 errorCallback;

    public PaywallBuilder(Activity activity) {
        this.activity = activity;
    }

    /** Clears what an earlier paywall left in PaywallConfig. */
    public void initConfig() {
        PaywallConfig.setEventListener(null);
        PaywallConfig.setSplashDestroyCallback(null);
        PaywallConfig.setDestroyCallback(null);
        PaywallConfig.setFinishOnCancel(false);
        PaywallConfig.setUseSystemMode(false);
        PaywallConfig.setSystemFont(false);
        PaywallConfig.setLaunchFrom("");
    }

    /** Copies what has been collected so far into PaywallConfig. */
    public void refreshConfig() {
        PaywallConfig.setMainTitle(mainTitle);
        PaywallConfig.setSubTitle(subTitle);
        PaywallConfig.setSubscriptionNote(subscriptionNote);
        PaywallConfig.setPrivacyPolicyUrl(privacyPolicyUrl);
        PaywallConfig.setDiamondPos(diamondPosition);
        PaywallConfig.setJsonSubscriptionPlan(planData);
        PaywallConfig.setJsonSliderData(sliderData);
        PaywallConfig.setTitleColorLight(titleColorLight);
        PaywallConfig.setTitleColorDark(titleColorDark);
        PaywallConfig.setSubTitleColorLight(subTitleColorLight);
        PaywallConfig.setSubTitleColorDark(subTitleColorDark);
        PaywallConfig.setFontColorOfferLight(offerFontColorLight);
        PaywallConfig.setFontColorOfferDark(offerFontColorDark);
        PaywallConfig.setStatusBarColorLight(statusBarColorLight);
        PaywallConfig.setStatusBarColorDark(statusBarColorDark);
        PaywallConfig.setBackgroundColorLight(backgroundColorLight);
        PaywallConfig.setBackgroundColorDark(backgroundColorDark);
        PaywallConfig.setFontColorNormalLight(fontColorLight);
        PaywallConfig.setFontColorNormalDark(fontColorDark);
        PaywallConfig.setFontColorDefaultLight(defaultFontColorLight);
        PaywallConfig.setFontColorDefaultDark(defaultFontColorDark);
        PaywallConfig.setSliderTitleColorLight(sliderTitleColorLight);
        PaywallConfig.setSliderTitleColorDark(sliderTitleColorDark);
        PaywallConfig.setSliderDescColorLight(sliderDescColorLight);
        PaywallConfig.setSliderDescColorDark(sliderDescColorDark);
        PaywallConfig.setButtonColorLight(buttonColorLight);
        PaywallConfig.setButtonColorDark(buttonColorDark);
        PaywallConfig.setButtonTextColorLight(buttonTextColorLight);
        PaywallConfig.setButtonTextColorDark(buttonTextColorDark);
        PaywallConfig.setUseDarkMode(!lightTheme);
        PaywallConfig.setEventListener(listener);
    }

    public void setMainTitle(String title) {
        mainTitle = title;
    }

    public void setTitle(String title) {
        subTitle = title;
    }

    public void setRestorePurchaseNote(String note) {
        subscriptionNote = note;
    }

    public void setPrivacyPolicyUrl(String url) {
        privacyPolicyUrl = url;
    }

    public void setDiamondPosition(String position) {
        diamondPosition = position;
    }

    public void setRemoveAdsTrue() {
        removeAds = true;
    }

    public void setPlanSwitchFlip() {
        planSwitchFlip = true;
    }

    public void setShowOffer() {
        showOffer = true;
    }

    public void setTitleColor(int color) {
        titleColorLight = color;
    }

    public void setTitleColor2(int color) {
        titleColorDark = color;
    }

    public void setSubTitleColor(int color) {
        subTitleColorLight = color;
    }

    public void setSubTitleColor2(int color) {
        subTitleColorDark = color;
    }

    public void setOfferFontTextColor(int color) {
        offerFontColorLight = color;
    }

    public void setOfferFontTextColor2(int color) {
        offerFontColorDark = color;
    }

    public void setStatusBar(int color) {
        statusBarColorLight = color;
    }

    public void setStatusBar2(int color) {
        statusBarColorDark = color;
    }

    public void setBackgroundColor(int color) {
        backgroundColorLight = color;
    }

    public void setBackgroundColor2(int color) {
        backgroundColorDark = color;
    }

    public void setFontTextColor(int color) {
        fontColorLight = color;
    }

    public void setFontTextColor2(int color) {
        fontColorDark = color;
    }

    public void setDefaultFontTextColor(int color) {
        defaultFontColorLight = color;
    }

    public void setDefaultFontTextColor2(int color) {
        defaultFontColorDark = color;
    }

    public void setSliderTitleFontTextColor(int color) {
        sliderTitleColorLight = color;
    }

    public void setSliderTitleFontTextColor2(int color) {
        sliderTitleColorDark = color;
    }

    public void setSliderDescFontTextColor(int color) {
        sliderDescColorLight = color;
    }

    public void setSliderDescFontTextColor2(int color) {
        sliderDescColorDark = color;
    }

    public void setButtonColor(int color) {
        buttonColorLight = color;
    }

    public void setButtonColor2(int color) {
        buttonColorDark = color;
    }

    public void setButtonTextColor(int color) {
        buttonTextColorLight = color;
    }

    public void setButtonTextColor2(int color) {
        buttonTextColorDark = color;
    }

    /** The plans JSON (paywall_plan_data). */
    public void setPlanData(String json) {
        planData = json;
    }

    /** The slider JSON (paywall_slider_data) PayWallActivity shows. */
    public void setData(String json) {
        sliderData = json;
    }

    public void setListener(PaywallEventListener eventListener) {
        listener = eventListener;
    }

    public void setLightTheme(boolean light) {
        lightTheme = light;
    }

    public void setCloseCallback(Function1 callback) {
        closeCallback = callback;
    }

    public void setPurchaseCallback(Function1 callback) {
        purchaseCallback = callback;
    }

    public void setPendingCallback(Function1 callback) {
        pendingCallback = callback;
    }

    public void setRestoreCallback(Function1 callback) {
        restoreCallback = callback;
    }

    public void setErrorCallback(Function0 callback) {
        errorCallback = callback;
    }

    /**
     * Opens the paywall; from is the "source" its events and the purchase callback name. Billing
     * results go to a PurchaseStateListener, which refreshes the stored ad-free state from what
     * the store reported and forwards to the paywall screen.
     */
    public void show(String from) {
        refreshConfig();
        PaywallConfig.setLaunchFrom(from);
        JSONObject offerConfig = null;
        try {
            offerConfig = planData == null ? null : new JSONObject(planData);
        } catch (JSONException ignored) {
            // Without the plans JSON only the migration tracking is skipped.
        }
        PaywallConfig.setPurchaseListener(new PurchaseStateListener(new UiPreferences(activity), activity, offerConfig));
        final Function1 onClose = closeCallback;
        final Function1 onPurchase = purchaseCallback;
        // PayWallActivity runs this from onDestroy with itself as the argument.
        PaywallConfig.setSplashDestroyCallback(new Function1<Activity, Unit>() {
            @Override
            public Unit invoke(Activity paywall) {
                if (onClose != null) onClose.invoke(paywall);
                if (onPurchase != null) onPurchase.invoke(paywall);
                return Unit.INSTANCE;
            }
        });
        activity.startActivity(new Intent(activity, PayWallActivity.class).putExtra("source", from));
    }
}
