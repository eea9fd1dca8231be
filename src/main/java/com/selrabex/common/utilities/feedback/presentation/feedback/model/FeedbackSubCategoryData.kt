/*
 * One sub-category of a feedback category, read by Gson from the server's JSON.
 */
package com.selrabex.common.utilities.feedback.presentation.feedback.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FeedbackSubCategoryData(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
)
