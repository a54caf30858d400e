/*
 * Gson model for a how-it-works popup: a nullable title and value.
 */
package com.zalmefen.getaways.models.enthoteldetail

import com.google.gson.annotations.SerializedName

data class HowItWorkPopup(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("value")
    val value: String? = null
)
