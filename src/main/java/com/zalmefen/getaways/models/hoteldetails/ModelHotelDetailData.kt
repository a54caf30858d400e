/*
 * Wraps a response's hotel_detail object so Gson parses it into ModelHotelDetail.
 */
package com.zalmefen.getaways.models.hoteldetails

import com.google.gson.annotations.SerializedName

data class ModelHotelDetailData(
        @SerializedName("hotel_detail") val hotelDetail: ModelHotelDetail? = null
)
