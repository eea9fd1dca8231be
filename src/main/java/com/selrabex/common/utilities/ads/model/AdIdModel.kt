package com.selrabex.common.utilities.ads.model

import androidx.annotation.Keep

/**
 * Model class for ID's
 */

@Keep
data class AdIdModel(
    /**
     * will hold the firstID of ad
     */
    val firstId: String,

    /**
     * will hold the backID of ad
     */
    val backId: String,
)
