package com.selrabex.common.utilities.feedback.presentation.feedback.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A feedback type the user can pick, with the sub-categories offered for it (none or empty: no
 * sub-category step).
 */
@Keep
data class FeedbackCategoryData(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("subCategories") val subCategories: ArrayList<FeedbackSubCategoryData>?,
)
