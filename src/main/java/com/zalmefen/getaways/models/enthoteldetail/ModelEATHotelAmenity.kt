/*
 * Holds one amenity row of a hotel detail as Gson reads it: the title_value and value keys, each
 * null when the key is absent.
 */
package com.zalmefen.getaways.models.enthoteldetail

import com.google.gson.annotations.SerializedName

data class ModelEATHotelAmenity(
    @SerializedName("title_value")
    val titleValue: String? = null,
    @SerializedName("value")
    val value: String? = null
)
