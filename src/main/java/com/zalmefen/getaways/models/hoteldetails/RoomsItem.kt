/*
 * Holds one room entry of a hotel details response, mapped from snake_case JSON keys by Gson's
 * SerializedName and made Parcelable through Parcelize so it can travel in a Bundle or Intent.
 * Every property is nullable with a default, so the object can be built without any argument, and
 * nested lists carry info sections and room options as further model types.
 */
package com.zalmefen.getaways.models.hoteldetails

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

/**
 * bookNowTitle alone defaults to Book Now when built without it; bookingCartParams is marked
 * RawValue, so Parcelize writes it with Parcel.writeValue and its runtime type must be one Parcel
 * can write.
 */
@Parcelize
data class RoomsItem(
    @SerializedName("room_id")
    val roomId : Int? = null,
    @SerializedName("room_rating")
    val roomRating: Double? = null,
    @SerializedName("show_offer_banner")
    val showOfferBanner: Boolean? = null,
    @SerializedName("actual_price")
    val actualPrice: String? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("info_sections")
    val infoSections: List<InfoSectionsItem?>? = null,
    @SerializedName("info_title")
    val infoTitle: String? = null,
    @SerializedName("info_title_text_color")
    val infoTitleTextColor: String? = null,
    @SerializedName("room_reviews")
    val roomReviews: String? = null,
    @SerializedName("stay_duration_text")
    val stayDurationText: String? = null,
    @SerializedName("is_hww")
    val isHww: Boolean? = null,
    @SerializedName("info_image_url")
    val infoImageUrl: String? = null,
    @SerializedName("book_now_title")
    val bookNowTitle: String? = "Book Now",
    @SerializedName("options")
    val optionsList: List<RoomOption>? = null,
    @SerializedName("booking_cart_params")
    val bookingCartParams: @RawValue Any? = null,
    @SerializedName("cancel_policy_params")
    val cancelPolicyParams: HashMap<String, String>? = null
) : Parcelable
