/*
 * Holds one hotel's details as Gson parses them from JSON, with each property bound to the
 * snake_case key in its SerializedName. It is Parcelable, so it can be passed between Android
 * components, and it extends BaseObservable for data binding. Latitude and longitude arrive as
 * strings.
 */
package com.zalmefen.getaways.models.hoteldetails

import android.databinding.BaseObservable
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and Gson keeps
 * defaults such as the 0F rating for keys missing from the JSON. An explicit JSON null still
 * yields null.
 */
@Parcelize
data class ModelHotelDetail(
        @SerializedName("hotel_lng") val hotelLng: String? = null,
        @SerializedName("hotel_images") val hotelImages: ArrayList<String>? = null,
        @SerializedName("hotel_detail") val hotelDetail: String? = null,
        @SerializedName("hotel_rating") val hotelRating: Float? = 0F,
        @SerializedName("hotel_reviews") val hotelReviews: Int? = null,
        @SerializedName("hotel_detail_sections") val hotelDetailSectionItems: ArrayList<ModelHotelDetailSectionItem>? = null,
        @SerializedName("hotel_lat") val hotelLat: String? = null,
        @SerializedName("hotel_name") val hotelName: String? = null,
        @SerializedName("hotel_reviews_text") val hotelReviewsText: String? = null,
        @SerializedName("hotel_category_title") val hotelCategoryTitle: String? = null,
        @SerializedName("hotel_tripAdvisor_rating_icon") val hotelTripAdvIcon: String? = null,
        @SerializedName("hotel_tripAdvisor_rating_title") val hotelTripAdvRatingTitle: String? = null,
        @SerializedName("hotel_id") val hotelId: String? = null,
        @SerializedName("analytics_source_type") val analyticsSourceType: String? = ""
) : BaseObservable(), Parcelable
