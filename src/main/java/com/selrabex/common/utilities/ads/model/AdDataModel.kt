package com.selrabex.common.utilities.ads.model

import androidx.annotation.Keep
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd

/**
 * For storing native and banner ads
 */

@Keep
data class AdDataModel(
    val name: String = "AD",
) {
    /**
     * Only name is used by equals, hashCode and copy(). These fields go back to their defaults on
     * copy().
     */
    var isAdLoaded: Boolean = false // boolean for whether ad is loaded or not.

    /**
     * -1 means that the position is not set
     */
    var adPosition: Int = -1 // Position of the ad
    var keyForAdIDFromNativeAdIdModelMap: String = "" // Key of the ad ID in the native ad ID model map

    var oldActName: String? = null // Name of the previous activity

    // native ads

    @Transient
    var mNativeAd: NativeAd? = null // native ads object

    /**
     * Transient fields are left out when the model is serialized, so both ad objects come back
     * null.
     */
    @Transient
    var mAdView: AdView? = null // Banner ad view

    var eventName: String = "" // event name of the ad
}
