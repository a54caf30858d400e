package com.zalmefen.getaways.models.userbookings

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Selected destination model
 */
@Parcelize
data class ModelSelectedDestination(
    @SerializedName("latitude")
    @Expose
    val latitude: Float? = null,

    @SerializedName("longitude")
    @Expose
    val longitude: Float? = null,

    @SerializedName("title")
    @Expose
    val title: String? = null,

    @SerializedName("location_id")
    @Expose
    val locationId: String? = null

) : Parcelable
