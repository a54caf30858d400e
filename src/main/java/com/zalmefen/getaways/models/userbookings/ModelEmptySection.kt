/*
 * Holds a title and an image URL read from the JSON keys title and image_url. Both are mutable and
 * nullable.
 */
package com.zalmefen.getaways.models.userbookings

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ModelEmptySection(
    @SerializedName("title")
    @Expose
    var title: String? = null,

    @SerializedName("image_url")
    @Expose
    var image_url: String? = null
) : Parcelable
