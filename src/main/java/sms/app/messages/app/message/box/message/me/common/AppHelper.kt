package sms.app.messages.app.message.box.message.me.common

import android.app.Activity
import android.content.Context
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers

/**
 * The remote pro-feature config as the settings screen reads it: which features carry a pro badge,
 * whether badges show to premium users, and the badge images.
 */
object AppHelper {
    /** The names of the features listed as pro. */
    fun getProFeatures(): ArrayList<String> = AppHelpers.getProFeatureList()

    /** True when pro badges stay visible for premium users too. */
    fun showProToAll(): Boolean = AppHelpers.showToProUser()

    /** True when premium users get the premium badge image. */
    fun isPremiumBadgeEnabled(): Boolean = AppHelpers.showToProUser()

    fun premiumBadgeUrl(): String = AppHelpers.getProIconUrl()

    fun proBadgeUrl(): String = AppHelpers.getIconUrl()

    /** The ad placement of a screen is its screen name. */
    fun adPlacement(activity: Activity): String = AppHelpers.getScreenName(activity)

    fun showToast(context: Context, message: String?) = AppHelpers.showToast(context, message)
}
