/*
 * Resolves ad unit ids for four ad formats (native, app open, banner, interstitial) by preferring
 * the string from FirebaseBootstrap.getConfigString and falling back to a string resource when
 * that value is empty. Each method is static and works on its own with no shared state and no
 * required call order. The methods differ only in the config key and the matching R.string
 * resource they use.
 */
package sms.app.messages.app.message.box.message.me.ads3;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.firebase.FirebaseBootstrap;

public abstract class AdIdResolver {

    private static final boolean isDevelopmentMode = true;

    /**
     * For example, if getConfigString("back_adid_native") returns "", the id comes from
     * R.string.back_adid_native, while a value such as " " is returned unchanged, since only the
     * exact empty string selects the fallback.
     */
    public static String getNativeBackAdId(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        String adId;
        // The key is read once for the emptiness test and again for the value itself.
        if (!Intrinsics.areEqual(FirebaseBootstrap.getConfigString("back_adid_native"), "")) {
            adId = FirebaseBootstrap.getConfigString("back_adid_native");
        } else {
            adId = context.getString(R.string.back_adid_native);
            // checkNotNullExpressionValue throws if the resource lookup yields null, so the
            // fallback path never hands a null id back.
            Intrinsics.checkNotNullExpressionValue(adId, "{\n                contex\u2026did_native)\n            }");
        }

        // The message is built and null-checked but not passed anywhere, so the returned id is the
        // same value assigned above.
        String message = "getAdmobNativeBack: Native back ad Id : ".concat(adId);
        Intrinsics.checkNotNullParameter(message, "msg");

        return adId;
    }

    /**
     * Same resolution as getNativeBackAdId, keyed on back_adid_app_open and its matching resource.
     */
    public static String getAppOpenBackAdId(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        String adId;
        if (!Intrinsics.areEqual(FirebaseBootstrap.getConfigString("back_adid_app_open"), "")) {
            adId = FirebaseBootstrap.getConfigString("back_adid_app_open");
        } else {
            adId = context.getString(R.string.back_adid_app_open);
            Intrinsics.checkNotNullExpressionValue(adId, "{\n                contex\u2026_app_open)\n\n            }");
        }

        String message = "getAdmobAppOpenBack: appopen back ad Id : ".concat(adId);
        Intrinsics.checkNotNullParameter(message, "msg");

        return adId;
    }

    /**
     * Same resolution as getNativeBackAdId, keyed on back_adid_banner and its matching resource.
     */
    public static String getBannerBackAdId(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        String adId;
        if (!Intrinsics.areEqual(FirebaseBootstrap.getConfigString("back_adid_banner"), "")) {
            adId = FirebaseBootstrap.getConfigString("back_adid_banner");
        } else {
            adId = context.getString(R.string.back_adid_banner);
            Intrinsics.checkNotNullExpressionValue(adId, "{\n                contex\u2026id_banner)\n\n            }");
        }

        String message = "getAdmobBannerBack: banner back ad Id : ".concat(adId);
        Intrinsics.checkNotNullParameter(message, "msg");

        return adId;
    }

    /**
     * Same resolution as getNativeBackAdId, keyed on back_adid_interstitial and its matching
     * resource.
     */
    public static String getInterstitialBackAdId(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        String adId;
        if (!Intrinsics.areEqual(FirebaseBootstrap.getConfigString("back_adid_interstitial"), "")) {
            adId = FirebaseBootstrap.getConfigString("back_adid_interstitial");
        } else {
            adId = context.getString(R.string.back_adid_interstitial);
            Intrinsics.checkNotNullExpressionValue(adId, "{\n                contex\u2026erstitial)\n\n            }");
        }

        String message = "getAdmobInterstitialBack: Interstitial back ad Id : ".concat(adId);
        Intrinsics.checkNotNullParameter(message, "msg");

        return adId;
    }

}
