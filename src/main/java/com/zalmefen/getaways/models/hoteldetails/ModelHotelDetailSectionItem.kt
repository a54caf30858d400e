/*
 * Holds one section of a hotel detail response, with each field filled from the JSON key named in
 * its SerializedName annotation. The object can be passed between Android components as a
 * Parcelable, and BaseObservable lets data-binding observers attach to it. Every field is
 * nullable, and nothing here checks which fields a given section fills.
 */
package com.zalmefen.getaways.models.hoteldetails

import android.databinding.BaseObservable
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the parcel code from the primary constructor properties only. Observer
 * callbacks registered through BaseObservable are therefore not written to the parcel.
 */
@Parcelize
data class ModelHotelDetailSectionItem(

    @SerializedName("section_title")
    val sectionTitle: String? = null,

    @SerializedName("section_identifier")
    val sectionIdentifier: String? = null,

    @SerializedName("rooms")
    val roomsItems: ArrayList<RoomsItem?>? = null,

    @SerializedName("review_comments")
    val reviewComments: List<ReviewCommentsItem>? = emptyList(),

    @SerializedName("reviews_list")
    val reviewsList: List<ReviewsListItem>? = null,

    @SerializedName("details")
    val details: ArrayList<DetailsItem?>? = null,

    @SerializedName("tripAdvisor_rating_image_url")
    val tripAdvisorRatingImageUrl: String? = null,

    @SerializedName("review_text")
    val reviewText: String? = null,

    @SerializedName("rating")
    val rating: Double? = 0.0,

    @SerializedName("rating_title")
    val ratingTitle: String? = null,

    @SerializedName("analytics_source_type")
    val analyticsSourceType: String? = null,

    @SerializedName("maximum_reviews_show_limit")
    val maximumReviewsShowLimit: Int? = null,

    @SerializedName("show_more_text")
    val showMoreText: String? = ""

) : BaseObservable(), Parcelable
