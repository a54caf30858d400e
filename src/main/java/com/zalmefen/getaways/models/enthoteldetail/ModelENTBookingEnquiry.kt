/*
 * Gson shape of a booking enquiry reply: a success flag, a top-level message, and a data object
 * carrying its own message; missing fields default to false, empty text and an empty data object.
 */
package com.zalmefen.getaways.models.enthoteldetail

import com.google.gson.annotations.SerializedName

data class ModelENTBookingEnquiry(
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("data")
    val data: ModelENTBookingEnquiryData = ModelENTBookingEnquiryData()
)

data class ModelENTBookingEnquiryData(
    @SerializedName("message")
    val message: String = ""
)
