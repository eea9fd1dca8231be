package sms.app.messages.app.message.box.message.me.model

import java.io.Serializable

/**
 * A pair kept by the home screen: the checked filter category (id is the category number, 0 for
 * all), or a swipe on a conversation (id is the conversation id, swipeDirection the direction).
 * Serializable so it can travel in a Bundle to the filter dialog.
 */
data class CategoryItem(val id: Any?, val swipeDirection: Any?) : Serializable {

    // Read as the list native ad control of AppHelpers.getListNativeAdControl(): id is the
    // "is_list_native_ad_enabled" flag, swipeDirection the "native_ad_type".
    fun isEnabled(): Boolean = id == true

    fun getAdType(): String = swipeDirection as String

    // The ad control's "native_ad_type", as AdViewHolder reads it.
    fun getValue(): Any? = swipeDirection
}
