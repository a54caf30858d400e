/*
 * Wraps the hotel_detail object of a reply; it stays null when the key is missing.
 */
package com.zalmefen.getaways.models.enthoteldetail

import com.google.gson.annotations.SerializedName

data class ModelENTHotelDetailData(
    @SerializedName("hotel_detail")
    val hotelDetail: ModelENTHotelDetail? = null
)
