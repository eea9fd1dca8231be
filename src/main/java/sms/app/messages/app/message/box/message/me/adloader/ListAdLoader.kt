@file:JvmName("ListAdLoaderKt")

package sms.app.messages.app.message.box.message.me.adloader

import android.app.Activity
import sms.app.messages.app.message.box.message.base_module.ads_prefix.AdInListDataModel
import sms.app.messages.app.message.box.message.me.ads3.loadInlineBannerInList
import sms.app.messages.app.message.box.message.me.ads3.loadNativeInList as loadListNativeAd

/**
 * Requests the inline banner of the list ad slot at ad_position. id names the list screen, and
 * showTestAds is the list ad control's enabled flag. success and error are handed on, in that
 * order, as the two slot callbacks of the ads3 list loader.
 */
fun loadBannerInList(
    context: Activity, id: String, showTestAds: Boolean, data: AdInListDataModel?, ad_position: Int,
    success: ((AdInListDataModel, Int) -> Any?)?, error: ((AdInListDataModel, Int) -> Any?)?,
) {
    loadInlineBannerInList(context, id, showTestAds, data, ad_position, success, error)
}

/** The native counterpart of loadBannerInList, with the same arguments. */
fun loadNativeInList(
    context: Activity, id: String, showTestAds: Boolean, data: AdInListDataModel?, ad_position: Int,
    success: ((AdInListDataModel, Int) -> Any?)?, error: ((AdInListDataModel, Int) -> Any?)?,
) {
    loadListNativeAd(context, id, showTestAds, data, ad_position, success, error)
}
