package com.selrabex.common.utilities.feedback.presentation.feedback.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Answer of v2/feedback/addFeedback. */
@Keep
data class FeedbackResponse(
    @SerializedName("status") val status: Boolean?,
    @SerializedName("message") val message: String?,
)
