package com.selrabex.common.utilities.feedback.presentation.feedback.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Answer of v1/feedback/categories. Gson fills it reflectively, so a missing key leaves a field
 * null.
 */
@Keep
data class FeedbackCategoryResponse(
    @SerializedName("status") val status: Boolean?,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: ArrayList<FeedbackCategoryData>?,
)
