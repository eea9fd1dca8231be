package com.selrabex.common.utilities.feedback.presentation.feedback.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Answer of v1/token/createToken: the token the other feedback calls send as Authorization. */
@Keep
data class LibTokenResponse(
    @SerializedName("status") val status: Boolean?,
    @SerializedName("message") val message: String?,
    @SerializedName("token") val token: String?,
)
