/*
 * Holds one hotel outlet's data, from contact numbers and coordinates to rating fields, as Gson
 * reads it from JSON. Each @SerializedName ties a JSON key to its Kotlin property, so renaming a
 * property keeps the mapping, but editing the annotation string changes which key is read.
 */
package com.zalmefen.getaways.models.enthoteldetail

import android.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable val that defaults to null, so Kotlin also emits a no-argument
 * constructor, and a key missing from the JSON leaves its property null. Callers must null-check
 * each field. The generated equals and hashCode compare all constructor properties. Since none of
 * them can change after creation, nothing in this class raises BaseObservable change
 * notifications.
 */
data class ModelENTHotelOutletItem(
        @SerializedName("delivery_telephone")
        val deliveryTelephone: String? = null,

        @SerializedName("lng")
        val lng: Double? = null,

        @SerializedName("distance")
        val distance: Int? = null,

        @SerializedName("tripadvisor_id")
        val tripadvisorId: Int? = null,

        @SerializedName("mall")
        val mall: String? = null,

        @SerializedName("description")
        val description: String? = null,

        @SerializedName("trip_adv_rating_reviews_count")
        val tripAdvRatingReviewsCount: Int? = null,

        @SerializedName("telephone")
        val telephone: String? = null,

        @SerializedName("human_location")
        val humanLocation: String? = null,

        @SerializedName("trip_adv_rating_reviews_text")
        val tripAdvRatingReviewsText: String? = null,

        @SerializedName("tripadvisor_rating")
        val tripadvisorRating: Double? = null,

        @SerializedName("min_order_amount")
        val minOrderAmount: Int? = null,

        @SerializedName("billingcountry")
        val billingcountry: String? = null,

        @SerializedName("merlin_url")
        val merlinUrl: String? = null,

        @SerializedName("trip_adv_rating_image")
        val tripAdvRatingImage: String? = null,

        @SerializedName("show_trip_adv_section")
        val showTripAdvSection: Boolean? = null,

        @SerializedName("name")
        val name: String? = null,

        @SerializedName("hotel")
        val hotel: String? = null,

        @SerializedName("id")
        val id: Long? = null,

        @SerializedName("neighborhood")
        val neighborhood: String? = null,

        @SerializedName("sfId")
        val sfId: String? = null,

        @SerializedName("lat")
        val lat: Double? = null,

        @SerializedName("email")
        val email: String? = null,

        @SerializedName("trip_adv_webview_link")
        val tripAdvWebviewLink: String? = null
) : BaseObservable() {

}
