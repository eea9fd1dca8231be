package sms.app.messages.app.message.box.message.adlist.callback

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView

/**
 * The form in which callers reach the helpers of AppHelpers.kt: `AppHelpers.showToast(context, text)`, from
 * Java and Kotlin alike. Each member hands on to the top-level function of the same name.
 */
object AppHelpers {
    @JvmStatic fun showToast(context: Context, message: String?) = context.showToast(message)
    @JvmStatic fun copyToClipboard(context: Context, string: String) =
        sms.app.messages.app.message.box.message.adlist.callback.copyToClipboard(context, string)
    @JvmStatic fun getScreenHeight(activity: Activity): Int = activity.getScreenHeight()
    @JvmStatic fun trimString(string: String?): String = string.trimString()
    @JvmStatic fun getIconUrl(): String = sms.app.messages.app.message.box.message.adlist.callback.getIconUrl()
    @JvmStatic fun getProIconUrl(): String = sms.app.messages.app.message.box.message.adlist.callback.getProIconUrl()
    @JvmStatic fun getProFeatureList(): ArrayList<String> =
        sms.app.messages.app.message.box.message.adlist.callback.getProFeatureList()
    @JvmStatic fun showToProUser(): Boolean = sms.app.messages.app.message.box.message.adlist.callback.showToProUser()
    @JvmStatic fun showToUser(): Boolean = sms.app.messages.app.message.box.message.adlist.callback.showToUser()
    @JvmStatic fun getListNativeAdControl() =
        sms.app.messages.app.message.box.message.adlist.callback.getListNativeAdControl()
    @JvmStatic fun inflateCustomAd(activity: Activity, layout: FrameLayout) =
        sms.app.messages.app.message.box.message.adlist.callback.inflateCustomAd(activity, layout)
    @JvmStatic fun updateWidgets(activity: Activity) = activity.updateWidgets()
    @JvmStatic fun getScreenName(context: Context): String = context.getScreenName()
    // The screen name that interstitials are shown for (the default-SMS screen: "def_launch").
    @JvmStatic fun getAdConfig(context: Context): String = context.getScreenName()
    @JvmStatic fun hideKeyboard(activity: Activity) = activity.hideKeyboard()
    // Before a bottom dialog opens (the bubble screen's SIM choice), the keyboard goes, as in ComposeActivity.
    @JvmStatic fun applyDialogStyle(activity: Activity) = activity.hideKeyboard()
    // A view that is not there gives an empty rect (left 0).
    @JvmStatic fun getViewRect(view: View?): Rect = view?.getViewRect() ?: Rect()
    @JvmStatic fun isAdsDataLoaded(): Boolean = sms.app.messages.app.message.box.message.adlist.callback.isAdsDataLoaded()
    @JvmStatic fun checkGdprAndRequestConsent(activity: Activity, function: () -> Unit) =
        activity.requestConsentIfRequired(function)
    // The pro feature names ("sched", ...) of the remote pro_features config.
    @JvmStatic fun getProFeatures(): List<String> = getProFeatureList()
    // The remote switches and icon of the pro badge, as loadProIcon reads them: icon_url with show_to_user
    // for ads-free (premium) users, pro_icon_url for the others.
    @JvmStatic fun isProFeatureEnabled(): Boolean = showToProUser()
    @JvmStatic fun isProIconAvailable(): Boolean = showToUser()
    @JvmStatic fun isPremiumIconEnabled(): Boolean = showToUser()
    @JvmStatic fun getPremiumIconUrl(): String = getIconUrl()
    @JvmStatic fun showProWithFlag(): Boolean = showToProUser()
    @JvmStatic fun showProWithoutFlag(): Boolean = showToUser()
    @JvmStatic fun updateProBadge(context: Context, iv: AppCompatImageView) = context.loadProIcon(iv)
    @JvmStatic fun loadCustomListAd(activity: Activity, layout: FrameLayout) = inflateCustomAd(activity, layout)
}
