/*
 * Response wrapper that pairs the search data under key data with a success flag and a message.
 */
package com.zalmefen.getaways.models

import com.google.gson.annotations.SerializedName

data class ModelSearchDetailResponse(
        @SerializedName("data")
        var data: ModelSearchData,

        var success: Boolean = false,

        var message: String = ""
)
