package com.selrabex.common.utilities.ads.all_ads.interstitial

import androidx.annotation.Keep
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * For storing interstitial ad data
 */

@Keep
data class InterstitialAdDataModel(
    /**
     * Name of the interstitial ad
     */
    var name: String = "",
) {

    /**
     * Only name takes part in equals, hashCode and copy(). This field and those below are ignored
     * there and go back to their defaults on copy().
     */
    var isAdLoading: Boolean = false // Boolean indicating whether ad is loading

    /**
     * Event name of the ad
     */

    var eventName: String = ""

    var oldActName: String? = null // Name of the previous activity

    var mAdInterstitialAd: InterstitialAd? = null // interstitial ad instance
}
