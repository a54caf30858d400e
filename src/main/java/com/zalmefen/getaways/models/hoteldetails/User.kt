/*
 * A user's title, subtitle and image URL, parsed by Gson and made Parcelable by @Parcelize; an
 * explicit JSON null still replaces the empty-string defaults.
 */
package com.zalmefen.getaways.models.hoteldetails

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class User(
    @SerializedName("sub_title")
    val subTitle: String? = "",
    @SerializedName("image_url")
    val imageUrl: String? = "",
    @SerializedName("title")
    val title: String? = ""
) : Parcelable
