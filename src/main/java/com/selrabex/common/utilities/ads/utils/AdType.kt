package com.selrabex.common.utilities.ads.utils

import android.content.Context
import sms.app.messages.app.message.box.message.me.R

/**
 * The OPTION_AD_TYPE_* code of an ad type name from remote config ("adaptive_banner",
 * "big_native", "interstitial"...): each name is its code's resource name in lower case. "none"
 * and unknown names give 0, which no ad branch handles.
 */
fun getAdType(activity: Context, adType: String?): Int {
    val id = when (adType) {
        "banner" -> R.integer.OPTION_AD_TYPE_BANNER
        "adaptive_banner" -> R.integer.OPTION_AD_TYPE_ADAPTIVE_BANNER
        "large_banner" -> R.integer.OPTION_AD_TYPE_LARGE_BANNER
        "square_banner" -> R.integer.OPTION_AD_TYPE_SQUARE_BANNER
        "big_native" -> R.integer.OPTION_AD_TYPE_BIG_NATIVE
        "medium_native" -> R.integer.OPTION_AD_TYPE_MEDIUM_NATIVE
        "small_native" -> R.integer.OPTION_AD_TYPE_SMALL_NATIVE
        "interstitial" -> R.integer.OPTION_AD_TYPE_INTERSTITIAL
        "reward" -> R.integer.OPTION_AD_TYPE_REWARD
        "reward_interstitial" -> R.integer.OPTION_AD_TYPE_REWARD_INTERSTITIAL
        "both" -> R.integer.OPTION_AD_TYPE_BOTH
        "appopen" -> R.integer.OPTION_AD_TYPE_APPOPEN
        else -> return 0
    }
    return activity.resources.getInteger(id)
}
