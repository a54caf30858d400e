/*
 * Gson model for one additional-detail entry: a title, a colour string and an image, each nullable
 * and mutable.
 */
package com.zalmefen.getaways.models.enthoteldetail

import com.google.gson.annotations.SerializedName

data class AdditionalDetailsItem(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("color")
    var color: String? = null,
    @SerializedName("image")
    var image: String? = null
)
