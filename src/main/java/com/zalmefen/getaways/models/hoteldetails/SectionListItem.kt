/*
 * One title/value pair parsed from JSON by Gson; @Parcelize makes it Parcelable, so it can be
 * passed in a Bundle or Intent.
 */
package com.zalmefen.getaways.models.hoteldetails

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SectionListItem(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("value")
    val value: String? = null
) : Parcelable
