/*
 * Holds paywall appearance and behaviour settings as static fields shared by the whole process, so
 * the class is used without instances. Each themed setting has a dark and a light variant, and
 * every themed getter or apply method picks one by reading use_dark_mode at call time. Purchase
 * listeners, activity and notification callbacks, and image loaders are stored the same way and
 * handed back to callers through getters. trackEvent turns paywall event parts into analytics
 * names and forwards them to AppUtilsKt, but only once an event listener has been set.
 */
package sms.app.messages.app.message.box.message.me.paywall;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import com.selrabex.common.utilities.subscription.customview.CustomTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.appsupport.PurchaseStateListener;
import sms.app.messages.app.message.box.message.me.imageloader.DefaultImageLoaders;
import sms.app.messages.app.message.box.message.me.paywallui.PayWallBillingListener;
import kotlin.text.StringsKt;
import sms.app.messages.app.message.box.message.me.text.ConcatHelper;

public abstract class PaywallConfig {

    /**
     * Themed values come in pairs: the _dark field is used when use_dark_mode is true, the _light
     * field otherwise. Unset int fields stay 0, so an unconfigured colour comes out as 0 (fully
     * transparent in ARGB) and an unconfigured image as resource id 0.
     */
    private static int background_color_dark;
    private static int background_color_light;
    private static int background_image_dark;
    private static int background_image_light;
    private static String background_url_dark;
    private static String background_url_light;
    private static int button_color_dark;
    private static int button_color_light;
    private static int button_text_color_dark;
    private static int button_text_color_light;
    /**
     * Activity callbacks stay null until their setters run; getters return them as raw Function1
     * and callers must null-check.
     */
    private static Function1<? super Activity, Unit> destroy_callBack;
    private static int diamond_image_dark;
    private static int diamond_image_light;
    private static String diamond_pos;
    private static String diamond_url_dark;
    private static String diamond_url_light;
    private static PaywallEventListener event_listener;
    /**
     * Defaults to false until setFinishOnCancel changes it.
     */
    private static boolean finish_on_cancel;
    private static int font_color_default_dark;
    private static int font_color_default_light;
    private static int font_color_normal_dark;
    private static int font_color_normal_light;
    private static int font_color_offer_dark;
    private static int font_color_offer_light;
    /**
     * Both JSON strings are kept as given, unparsed, and are null until set.
     */
    private static String jsonSlider_data;
    private static String jsonSubscription_plan;
    private static String launch_from;
    /**
     * Two separate listener slots: one filled by setPurchaseListener from a PurchaseStateListener,
     * the other by setInternalPurchaseListener from a PayWallBillingListener.
     */
    private static PurchaseListener mPurchaseListener;
    private static PurchaseListener mPurchaseListenerForInternalPaywall;
    private static String main_title;
    private static int no_internet_image_dark;
    private static int no_internet_image_light;
    /**
     * Receives a Long; null until setNotificationCallback stores one.
     */
    private static Function1<? super Long, Unit> notification_callback;
    private static String privacyPolicy_url;
    private static boolean set_system_font;
    private static int slider_desc_color_dark;
    private static int slider_desc_color_light;
    private static int slider_title_color_dark;
    private static int slider_title_color_light;
    private static Function1<? super Activity, Unit> splash_destroy_callback;
    private static int status_bar_color_dark;
    private static int status_bar_color_light;
    private static String sub_title;
    private static int sub_title_color_dark;
    private static int sub_title_color_light;
    private static String subscription_note;
    private static int title_color_dark;
    private static int title_color_light;
    /**
     * Read by every themed getter; false by default, so light values are used until
     * setUseDarkMode(true).
     */
    private static boolean use_dark_mode;
    private static boolean use_system_mode;
    /**
     * Image loaders take an ImageView, a String and an Integer; the static block installs defaults
     * from DefaultImageLoaders, so these are non-null unless a setter stores null.
     */
    private static Function3<? super ImageView, ? super String, ? super Integer, Unit> simple_image_loader;
    private static Function3<? super ImageView, ? super String, ? super Integer, Unit> slider_image_loader;
    private static Function0<Unit> load_data_if_internet_was_gone_from_start;

    public static final int defaultFlag;

    static {
        defaultFlag = 0;
        // URL fields and launch_from start as empty strings, so getBackgroundUrl, getDiamondUrl
        // and getLaunchFrom return non-null until a setter stores null; other String fields such
        // as main_title, sub_title and diamond_pos start as null.
        background_url_dark = "";
        background_url_light = "";
        diamond_url_dark = "";
        diamond_url_light = "";
        launch_from = "";
        simple_image_loader = DefaultImageLoaders.SIMPLE;
        slider_image_loader = DefaultImageLoaders.SLIDER;
        // Default for the reconnect callback; setLoadDataIfInternetWasGoneFromStart replaces it.
        load_data_if_internet_was_gone_from_start = DefaultLoadCallback.INSTANCE;
    }



    /**
     * The Context argument is not read; the result depends only on use_dark_mode. The same holds
     * for every themed getter that takes a Context.
     */
    public static final String getBackgroundUrl(Context context) {
        return use_dark_mode ? background_url_dark : background_url_light;
    }

    public static final int getBackgroundImage(Context context) {
        return use_dark_mode ? background_image_dark : background_image_light;
    }

    // True when the text, trimmed of chars <= ' ', is neither empty nor the literal "null".
    public static final boolean isValidText(String str) {
        if (str != null) {
            if (!"null".equals(str.trim())) {
                // Examples: "  null " trims to "null" and fails; "   " trims to length 0 and
                // fails; " a " passes.
                return str.trim().length() != 0;
            }
        }
        return false;
    }

    public static final PurchaseListener getInternalPurchaseListener() {
        return mPurchaseListenerForInternalPaywall;
    }

    public static final String getDiamondPos() {
        return diamond_pos;
    }

    public static final boolean isFinishOnCancel() {
        return finish_on_cancel;
    }

    public static final int getTitleColor() {
        return use_dark_mode ? title_color_dark : title_color_light;
    }

    /**
     * Looks up the object stored on the ViewPager2 under the R.id.infinite_timer tag; returns null
     * when no tag is set or it holds some other type, so callers must check before calling start()
     * or cancel().
     */
    public static final DelayedAction getInfiniteTimer(ViewPager2 viewPager2) {
        Object tag = viewPager2.getTag(R.id.infinite_timer);
        if (tag instanceof DelayedAction) {
            return (DelayedAction) tag;
        }
        return null;
    }

    public static final String getLaunchFrom() {
        return launch_from;
    }

    public static final String getJsonSliderData() {
        return jsonSlider_data;
    }

    public static final Function0 getLoadDataIfInternetWasGoneFromStart() {
        return load_data_if_internet_was_gone_from_start;
    }

    public static final PurchaseListener getPurchaseListener() {
        return mPurchaseListener;
    }

    public static final String getMainTitle() {
        return main_title;
    }

    public static final int getNoInternetImage(Context context) {
        return use_dark_mode ? no_internet_image_dark : no_internet_image_light;
    }

    public static final Function1 getNotificationCallback() {
        return notification_callback;
    }

    public static final boolean isSystemFont() {
        return set_system_font;
    }

    public static final String getPrivacyPolicyUrl() {
        return privacyPolicy_url;
    }

    public static final Function3 getSimpleImageLoader() {
        return simple_image_loader;
    }

    public static final int getSliderDescColor(Context context) {
        return use_dark_mode ? slider_desc_color_dark : slider_desc_color_light;
    }

    public static final Function3 getSliderImageLoader() {
        return slider_image_loader;
    }

    public static final int getSliderTitleColor(Context context) {
        return use_dark_mode ? slider_title_color_dark : slider_title_color_light;
    }

    public static final Function1 getSplashDestroyCallback() {
        return splash_destroy_callback;
    }

    public static final boolean isUseSystemMode() {
        return use_system_mode;
    }

    public static final int getSubTitleColor(Context context) {
        return use_dark_mode ? sub_title_color_dark : sub_title_color_light;
    }

    /**
     * Unlike most themed getters this one takes no Context; the choice still rests on
     * use_dark_mode alone.
     */
    public static final int getStatusBarColor() {
        return use_dark_mode ? status_bar_color_dark : status_bar_color_light;
    }

    public static final String getSubTitle() {
        return sub_title;
    }

    public static final String getSubscriptionNote() {
        return subscription_note;
    }

    public static final void setBackgroundColorDark(int i) {
        background_color_dark = i;
    }

    /**
     * Builds an analytics event name from eventName, paramName and paramValue and passes it to
     * AppUtilsKt. Does nothing while event_listener is null; PaywallEventListener declares no
     * methods, so the listener serves only as an on switch here.
     */
    public static final void trackEvent(String eventName, String paramName, String paramValue, String detail) {
        if (event_listener == null) {
            return;
        }
        // paramName "load" is matched case-sensitively and skips name building: the raw parts go
        // to logEventFull, with the last flag true only when eventName is exactly "plans_count".
        // StringsKt.equals accepts null on either side.
        if (StringsKt.equals(paramName, "load", false)) {
            AppUtilsKt.logEventFull(eventName, paramName, paramValue, false, StringsKt.equals(eventName, "plans_count", false));
            return;
        }
        String fullName;
        // From here paramName is matched ignoring case. "opened" and "closed" form
        // eventName_o_from_paramValue or eventName_c_from_paramValue; e.g. ("paywall", "Opened",
        // "home") gives "paywall_o_from_home".
        if (!StringsKt.equals(paramName, "closed", true) && !StringsKt.equals(paramName, "opened", true)) {
            StringBuilder builder;
            // Known outcomes append a one-letter code between underscores after the builder
            // started from eventName: success _s_, dismiss _d_, fail _f_, click _c_, button _b_;
            // paramValue is appended after the code.
            if (StringsKt.equals(paramName, "success", true)) {
                builder = ConcatHelper.startBuilder(eventName);
                builder.append("_s_");
            } else if (StringsKt.equals(paramName, "dismiss", true)) {
                builder = ConcatHelper.startBuilder(eventName);
                builder.append("_d_");
            } else if (StringsKt.equals(paramName, "fail", true)) {
                builder = ConcatHelper.startBuilder(eventName);
                builder.append("_f_");
            } else if (StringsKt.equals(paramName, "click", true)) {
                builder = ConcatHelper.startBuilder(eventName);
                builder.append("_c_");
            } else if (StringsKt.equals(paramName, "button", true)) {
                builder = ConcatHelper.startBuilder(eventName);
                builder.append("_b_");
            } else {
                // Any other paramName starts the builder from eventName with a plain "_"
                // separator, then paramValue follows.
                builder = ConcatHelper.startBuilderWith(eventName, "_");
            }
            fullName = builder.append(paramValue).toString();
        } else {
            fullName = eventName + "_" + (StringsKt.equals(paramName, "opened", true) ? "o" : "c") + "_from_" + paramValue;
        }
        // The third argument sent on is rewritten for two cases: for fail it is built by
        // ConcatHelper.concat from paramName, "_" and detail, dropping eventName; for success from
        // eventName, "_" and paramName. Every other case keeps eventName, and detail is read only
        // for fail.
        if (StringsKt.equals(paramName, "fail", true)) {
            eventName = ConcatHelper.concat(paramName, "_", detail);
        } else if (StringsKt.equals(paramName, "success", true)) {
            eventName = ConcatHelper.concat(eventName, "_", paramName);
        }
        // Sends the composed name, the original paramName and the possibly rewritten eventName, in
        // that order.
        AppUtilsKt.trackEventParam(fullName, paramName, eventName);
    }

    public static final void setBackgroundColorLight(int i) {
        background_color_light = i;
    }

    public static final void setBackgroundImageLight(int i) {
        background_image_light = i;
    }

    public static final void setBackgroundImageDark(int i) {
        background_image_dark = i;
    }

    public static final void setBackgroundUrlDark(String str) {
        background_url_dark = str;
    }

    public static final void setBackgroundUrlLight(String str) {
        background_url_light = str;
    }

    public static final void setDiamondUrlLight(String str) {
        diamond_url_light = str;
    }

    public static final void setButtonTextColorLight(int i) {
        button_text_color_light = i;
    }

    public static final void setButtonColorDark(int i) {
        button_color_dark = i;
    }

    public static final void setButtonColorLight(int i) {
        button_color_light = i;
    }

    public static final void setButtonTextColorDark(int i) {
        button_text_color_dark = i;
    }

    /**
     * Colour is read at call time, so a view styled before the mode changes keeps its old colour
     * until this runs again; the view must be non-null.
     */
    public static final void applyDefaultFontColor(AppCompatTextView appCompatTextView) {
        appCompatTextView.setTextColor(use_dark_mode ? font_color_default_dark : font_color_default_light);
    }

    public static final void setDestroyCallback(Function1 function1) {
        destroy_callBack = function1;
    }

    public static final void setDiamondImageLight(int i) {
        diamond_image_light = i;
    }

    public static final void setDiamondImageDark(int i) {
        diamond_image_dark = i;
    }

    public static final void setDiamondPos(String str) {
        diamond_pos = str;
    }

    public static final void setDiamondUrlDark(String str) {
        diamond_url_dark = str;
    }

    public static final void setFontColorDefaultLight(int i) {
        font_color_default_light = i;
    }

    public static final void setFinishOnCancel(boolean z) {
        finish_on_cancel = z;
    }

    public static final void setEventListener(PaywallEventListener paywallEventListener) {
        event_listener = paywallEventListener;
    }

    public static final void setFontColorDefaultDark(int i) {
        font_color_default_dark = i;
    }

    public static final void setFontColorNormalDark(int i) {
        font_color_normal_dark = i;
    }

    public static final void setFontColorOfferDark(int i) {
        font_color_offer_dark = i;
    }

    public static final void setFontColorOfferLight(int i) {
        font_color_offer_light = i;
    }

    public static final void setJsonSliderData(String str) {
        jsonSlider_data = str;
    }

    public static final void setJsonSubscriptionPlan(String str) {
        jsonSubscription_plan = str;
    }

    public static final void setLaunchFrom(String str) {
        launch_from = str;
    }

    public static final void setLoadDataIfInternetWasGoneFromStart(Function0 function0) {
        load_data_if_internet_was_gone_from_start = function0;
    }

    /**
     * Stored under the PurchaseListener type, so PurchaseStateListener must implement
     * PurchaseListener; getPurchaseListener returns the same object.
     */
    public static final void setPurchaseListener(PurchaseStateListener purchaseStateListener) {
        mPurchaseListener = purchaseStateListener;
    }

    /**
     * Kept apart from the general listener; getInternalPurchaseListener returns it.
     */
    public static final void setInternalPurchaseListener(PayWallBillingListener payWallBillingListener) {
        mPurchaseListenerForInternalPaywall = payWallBillingListener;
    }

    public static final void setMainTitle(String str) {
        main_title = str;
    }

    public static final void setNoInternetImageDark(int i) {
        no_internet_image_dark = i;
    }

    /**
     * Uses the normal font pair; applyOfferFontColor does the same with the offer pair.
     */
    public static final void applyNormalFontColor(CustomTextView customTextView) {
        customTextView.setTextColor(use_dark_mode ? font_color_normal_dark : font_color_normal_light);
    }

    public static final void setNoInternetImageLight(int i) {
        no_internet_image_light = i;
    }

    public static final void setNotificationCallback(Function1 function1) {
        notification_callback = function1;
    }

    public static final void applyOfferFontColor(CustomTextView customTextView) {
        customTextView.setTextColor(use_dark_mode ? font_color_offer_dark : font_color_offer_light);
    }

    public static final String getDiamondUrl(Context context) {
        return use_dark_mode ? diamond_url_dark : diamond_url_light;
    }

    public static final int getButtonColor() {
        return use_dark_mode ? button_color_dark : button_color_light;
    }

    public static final int getDiamondImage(Context context) {
        return use_dark_mode ? diamond_image_dark : diamond_image_light;
    }

    // Returns the text unchanged when it is valid, otherwise an empty string.
    public static String trimToEmpty(String str) {
        // Same test as isValidText, but a valid string comes back untrimmed: " a " is returned as
        // " a ", while null or "null" gives "".
        if (str != null && !"null".equals(str.trim()) && str.trim().length() != 0) {
            return str;
        }
        return "";
    }

    public static final Function1 getDestroyCallback() {
        return destroy_callBack;
    }

    public static final int getBackgroundColor() {
        return use_dark_mode ? background_color_dark : background_color_light;
    }

    /**
     * Only stored and returned by isUseSystemMode; the themed getters here ignore it and look at
     * use_dark_mode alone.
     */
    public static final void setUseSystemMode(boolean z) {
        use_system_mode = z;
    }

    public static final void setFontColorNormalLight(int i) {
        font_color_normal_light = i;
    }

    public static final void setSimpleImageLoader(Function3 function3) {
        simple_image_loader = function3;
    }

    public static final void setSliderDescColorDark(int i) {
        slider_desc_color_dark = i;
    }

    public static final void setSliderDescColorLight(int i) {
        slider_desc_color_light = i;
    }

    public static final void setSliderImageLoader(Function3 function3) {
        slider_image_loader = function3;
    }

    public static final void setStatusBarColorDark(int i) {
        status_bar_color_dark = i;
    }

    public static final void setSplashDestroyCallback(Function1 function1) {
        splash_destroy_callback = function1;
    }

    public static final void setSliderTitleColorDark(int i) {
        slider_title_color_dark = i;
    }

    /**
     * Switches every themed getter and apply method at once, since none of them caches a value.
     */
    public static final void setUseDarkMode(boolean z) {
        use_dark_mode = z;
    }

    public static final void setTitleColorDark(int i) {
        title_color_dark = i;
    }

    public static final void setSubTitleColorLight(int i) {
        sub_title_color_light = i;
    }

    public static final void setSubscriptionNote(String str) {
        subscription_note = str;
    }

    public static final void setPrivacyPolicyUrl(String str) {
        privacyPolicy_url = str;
    }

    public static final void setStatusBarColorLight(int i) {
        status_bar_color_light = i;
    }

    public static final void setSubTitle(String str) {
        sub_title = str;
    }

    public static final void setSubTitleColorDark(int i) {
        sub_title_color_dark = i;
    }

    public static final void setSliderTitleColorLight(int i) {
        slider_title_color_light = i;
    }

    public static final void setTitleColorLight(int i) {
        title_color_light = i;
    }

    public static final void setSystemFont(boolean z) {
        set_system_font = z;
    }
}
