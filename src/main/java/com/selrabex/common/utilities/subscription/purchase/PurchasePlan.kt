package com.selrabex.common.utilities.subscription.purchase

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * A plan of the paywall list as the remote config describes it. is_selected is 1 for the row the
 * user picked, else 0.
 */
@Keep
data class PurchasePlan(
    @SerializedName("key")
    val key: String,
    @SerializedName("offer_label")
    val offer_label: String,
    @SerializedName("offer_tag")
    val offer_tag: String,
    @SerializedName("is_selected")
    var is_selected: Int,
)
