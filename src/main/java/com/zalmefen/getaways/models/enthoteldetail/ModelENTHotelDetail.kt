/*
 * Holds one merchant's detail record as parsed from JSON, where Gson fills each property from the
 * key named in its SerializedName annotation rather than from the Kotlin name. The record carries
 * display text, contact details, rating data, image URLs and coordinates, plus nested lists of
 * detail sections and outlets that use their own model classes. As every property is a val, the
 * data never changes after parsing.
 */
package com.zalmefen.getaways.models.enthoteldetail

import android.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can use, and a key absent from the JSON keeps its default: null for most fields, 0.0f for
 * merchantRating and 0 for merchantID. Latitude and longitude arrive as strings, so callers must
 * parse them before using them as numbers. The class extends BaseObservable, but no property calls
 * notifyPropertyChanged, so bound views read the values once and get no change events.
 */
data class ModelENTHotelDetail(@SerializedName("merchant_lng")
                                         val hotelLng: String? = null,
                                         @SerializedName("merchant_images")
                                         val merchantImages: ArrayList<String>? = null,
                                         @SerializedName("merchant_detail")
                                         val merchantDetail: String? = null,
                                         @SerializedName("merchant_rating") val merchantRating: Float? = 0.0f,
                                         @SerializedName("merchant_reviews") val merchantReviews: Int? = null,
                                         @SerializedName("merchant_lat") val merchantLat: String? = null,
                                         @SerializedName("merchant_name") val merchantName: String? = null,
                                         @SerializedName("merchant_reviews_text") val merchantReviewsText: String? = null,
                                         @SerializedName("merchant_category_title") val merchantCategoryTitle: String? = null,
                                         @SerializedName("merchant_tripAdvisor_rating_icon") val merchantTripAdvIcon: String? = null,
                                         @SerializedName("merchant_tripAdvisor_rating_title") val merchantTripAdvRatingTitle: String? = null,
                                         @SerializedName("details") val details: ArrayList<ModelENTHotelDetailSectionsItem>? = null,
                                         @SerializedName("outlets") val outlets: ArrayList<ModelENTHotelOutletItem>? = null,
                                         @SerializedName("merchant_inquiry_text") val merchantInquiryText: String? = null,
                                         @SerializedName("merchant_inquiry_icon") val merchantInquiryIcon: String? = null,
                                         @SerializedName("other_location_title") val otherLocationTitle: String? = null,
                                         @SerializedName("merchant_phone_button_text") val merchantPhoneButtonText: String? = null,
                                         @SerializedName("outlet_otherlocations_selection_title") val outletOtherLocationsSelectionTitle: String? = null,
                                         @SerializedName("merchant_email") val merchantEmail: String? = null,
                                         @SerializedName("merchant_email_button_text") val merchantEmailButtonText: String? = null,
                                         @SerializedName("merchant_enquiry_navigation_title_text") val merchantEnquiryNavigationTitleText: String? = null,
                                         @SerializedName("merchant_id") val merchantID: Long = 0,
                                         @SerializedName("category") val category: String? = null,
                                         @SerializedName("logo_url") val logoUrl: String? = null,
                                         @SerializedName("merchant_enquiry_bottom_text") val merchantEnquiryBottomText: String? = null,
                                         @SerializedName("analytics_source_type") val analyticsSourceType: String? = null) : BaseObservable()
