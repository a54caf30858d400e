/*
 * Holds one section of the user's bookings screen as read from JSON: titles, check-in and
 * check-out labels and texts with their colors, banner and image URLs, a web view URL, analytics
 * fields and two display flags. Gson maps each snake_case key through @SerializedName, and @Expose
 * includes every field when Gson is set to honor it. The nested bookingInfo uses the configuration
 * model's type, and the whole object can be passed between Android components as a Parcelable.
 */
package com.zalmefen.getaways.models.userbookings

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zalmefen.getaways.models.configurationdata.ModelPreSelectedHomeContent
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ModelSection(
    @SerializedName("book_again_title")
    @Expose
    val bookAgainTitle: String? = null,
    @SerializedName("title_color")
    @Expose
    val titleColor: String? = null,
    @SerializedName("check_in_Label_color")
    @Expose
    val checkInLabelColor: String? = null,
    @SerializedName("check_in_text_color")
    @Expose
    val checkInTextColor: String? = null,
    @SerializedName("check_out_Label")
    @Expose
    val checkOutLabel: String? = null,
    @SerializedName("sub_title")
    @Expose
    val subTitle: String? = null,
    @SerializedName("title")
    @Expose
    val title: String? = null,
    @SerializedName("check_out_text")
    @Expose
    val checkOutText: String? = null,
    @SerializedName("show_Book_Again_Button")
    @Expose
    val showBookAgainButton: Boolean = false,
    @SerializedName("show_booking_banner")
    @Expose
    val showBookingBanner: Boolean = false,
    @SerializedName("check_in_text")
    @Expose
    val checkInText: String? = null,
    @SerializedName("banner_label")
    @Expose
    val bannerLabel: String? = "",
    @SerializedName("banner_image_URL")
    @Expose
    val bannerImageURL: String? = "",
    @SerializedName("check_out_Label_color")
    @Expose
    val checkOutLabelColor: String? = null,
    @SerializedName("image_URL")
    @Expose
    val imageURL: String? = null,
    @SerializedName("check_in_Label")
    @Expose
    val checkInLabel: String? = null,
    @SerializedName("check_out_text_color")
    @Expose
    val checkOutTextColor: String? = null,
    @SerializedName("booking_info")
    @Expose
    val bookingInfo: ModelPreSelectedHomeContent? = null,
    @SerializedName("sub_title_color")
    @Expose
    val subTitleColor: String? = null,
    @SerializedName("analytics_source_type")
    @Expose
    val analytics_source_type: String? = "",
    @SerializedName("search_position")
    @Expose
    val search_position: String? = "",
    @SerializedName("user_booking_web_view_url")
    @Expose
    val userBookingWebViewUrl: String?= "",
    @SerializedName("hotel_id")
    @Expose
    val hotel_id: Int?,
    @SerializedName("booking_offer_id")
    @Expose
    val booking_offer_id: Int?
) : Parcelable
