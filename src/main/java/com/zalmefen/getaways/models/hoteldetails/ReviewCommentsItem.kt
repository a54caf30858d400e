/*
 * Carries one review comment that Gson parses from the JSON keys named in each annotation.
 */
package com.zalmefen.getaways.models.hoteldetails

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code from the five constructor properties, so any property added
 * there is parcelled as well.
 */
@Parcelize
data class ReviewCommentsItem(
    @SerializedName("comment_text")
    val commentText: String? = "",
    @SerializedName("tripAdvisor_rating_image_url")
    val tripAdvisorRatingImageUrl: String? = "",
    @SerializedName("rating")
    val rating: Float? = null,
    @SerializedName("comment_image_url")
    val commentImageUrl: String? = "",
    @SerializedName("user")
    val user: User? = null
) : Parcelable
