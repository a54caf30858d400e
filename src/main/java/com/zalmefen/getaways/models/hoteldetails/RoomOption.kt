/*
 * Pairs a room option title with its value as strings; Gson parses them from JSON and Parcelize
 * parcels both constructor properties.
 */
package com.zalmefen.getaways.models.hoteldetails

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RoomOption(
    @SerializedName("title")
    @Expose
    var title: String? = null,
    @SerializedName("value")
    @Expose
    var value: String? = null
) : Parcelable
