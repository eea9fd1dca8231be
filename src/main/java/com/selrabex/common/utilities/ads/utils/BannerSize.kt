package com.selrabex.common.utilities.ads.utils

import android.content.Context
import sms.app.messages.app.message.box.message.me.R

/**
 * The banner kind a caller asks for ("bannerAdControl"): the square-banner constant gives a square
 * banner; anything else falls back to the adaptive banner, the callers' default.
 */
fun resolveBannerSize(context: Context, bannerAdControl: String?): String {
    val square = context.getString(R.string.ADLIB_CONST_SQUARE_BANNER)
    return if (bannerAdControl == square) square else context.getString(R.string.ADLIB_CONST_ADAPTIVE_BANNER)
}
