/*
 * Gson-mapped envelope of a user bookings response: each JSON key maps to a nullable property that
 * defaults to null, so a missing key leaves its field null, and the booking payload sits in data.
 */
package com.zalmefen.getaways.models.userbookings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ModelUserBookingResponse(
    @SerializedName("message")
    @Expose
    val message: String? = null,
    @SerializedName("code")
    @Expose
    val code: Int? = null,
    @SerializedName("cmd")
    @Expose
    val cmd: String? = null,
    @SerializedName("data")
    @Expose
    val data: ModelUserBookingData? = null,
    @SerializedName("http_response")
    @Expose
    val http_response: Int? = null,
    @SerializedName("success")
    @Expose
    val success: Boolean? = null
)
