package com.zalmefen.getaways.models.hoteldetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Reviews(val showLessText: String? = "") : Parcelable {

    @SerializedName("reviews")
    val reviews: Int? = 0

    @SerializedName("tripAdvisor_rating_image_url")
    var tripAdvisorRatingImageUrl: String? = null
        private set

    @SerializedName("rating")
    val rating: Double? = 0.0

    @SerializedName("rating_title")
    var ratingTitle: String? = null
        private set

    @SerializedName("reviews_list")
    var reviewsList: List<ReviewsListItem>? = null
        private set

    @SerializedName("maximum_reviews_show_limit")
    var maximumReviewsShowLimit: Int? = null
        private set

    @SerializedName("show_more_text")
    val showMoreText: String? = ""

    constructor(parcel: Parcel) : this(
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(showLessText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Reviews> {
        override fun createFromParcel(parcel: Parcel): Reviews {
            return Reviews(parcel)
        }

        override fun newArray(size: Int): Array<Reviews?> {
            return arrayOfNulls(size)
        }
    }

}
