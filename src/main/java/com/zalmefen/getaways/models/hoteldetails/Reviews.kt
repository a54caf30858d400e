/*
 * Models the review summary of a hotel. Gson fills the body properties from JSON, and their
 * private setters do not block its reflective writes. The class parcels itself by hand. Only
 * showLessText is in the primary constructor, so the generated equals, hashCode, copy and toString
 * use just that field. The Parcel constructor must read values in exactly the order writeToParcel
 * writes them.
 */
package com.zalmefen.getaways.models.hoteldetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Reviews(val showLessText: String? = "") : Parcelable {

    @SerializedName("reviews")
    var reviews: Int? = 0
        private set

    @SerializedName("tripAdvisor_rating_image_url")
    var tripAdvisorRatingImageUrl: String? = null
        private set

    @SerializedName("rating")
    var rating: Double? = 0.0
        private set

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
    var showMoreText: String? = ""
        private set

    /**
     * Reads showLessText first, as the primary constructor argument, then the rest in write order;
     * changing the order would shift every later value.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
            parcel.readString()) {
        reviews = parcel.readValue(Int::class.java.classLoader) as Int?
        tripAdvisorRatingImageUrl = parcel.readString()
        rating = parcel.readValue(Double::class.java.classLoader) as Double?
        ratingTitle = parcel.readString()
        // writeList stores each item with its type tag, so this class loader is needed to rebuild
        // the ReviewsListItem objects.
        reviewsList = parcel.readArrayList(ReviewsListItem::class.java.classLoader) as List<ReviewsListItem>?
        maximumReviewsShowLimit = parcel.readValue(Int::class.java.classLoader) as Int?
        showMoreText = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(showLessText)
        // writeValue tags the boxed type, so null numbers survive the round trip.
        parcel.writeValue(reviews)
        parcel.writeString(tripAdvisorRatingImageUrl)
        parcel.writeValue(rating)
        parcel.writeString(ratingTitle)
        parcel.writeList(reviewsList)
        parcel.writeValue(maximumReviewsShowLimit)
        parcel.writeString(showMoreText)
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
