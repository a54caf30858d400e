/*
 * Describes one card in a sectioned listing as JSON mapped by Gson, holding price texts, rating,
 * images, offer and button banner styling, coordinates, merchant and outlet ids, and parameter
 * maps for follow-up calls. The JSON keys come from the SerializedName annotations, not from the
 * Kotlin names. Prices, coordinates and colours stay as strings. Nested data is held in
 * ModelMerchantDetails and in the InfoSectionsItem list.
 */
package com.zalmefen.getaways.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zalmefen.getaways.models.hotelslisting.ModelMerchantDetails
import java.util.HashMap

/**
 * Only infoSections and apiParams have no default, so Kotlin code must pass both, and apiParams
 * cannot be null. The plain SerializedName annotations near the end also land on the backing
 * field, because that annotation can only target fields and methods. Expose only changes anything
 * when Gson is built with excludeFieldsWithoutExposeAnnotation. Only lat and lng are var, so they
 * can be changed after parsing.
 */
data class SectionListItem(

	@field:SerializedName("stay_duration_price_text")
	val stayDurationPriceText: String = "",

	@field:SerializedName("room_rating")
	val roomRating: Double = 0.0,

	@field:SerializedName("show_offer_banner")
	val showOfferBanner: Boolean = false,

	@field:SerializedName("room_review_image_url")
	val roomReviewImageUrl: String = "",

	@field:SerializedName("sub_title")
	val subTitle: String = "",

	@field:SerializedName("lng")
	var lng: String? = "",

	@field:SerializedName("actual_price")
	val actualPrice: String = "",

	@field:SerializedName("cancel_policy_params")
	val cancelPolicyParams: HashMap<String, String>?=null,

	@field:SerializedName("merchant_detail")
	val merchantDetails: ModelMerchantDetails? = null,

	@field:SerializedName("image_url")
	val imageUrl: String = "",

	@field:SerializedName("hotel_id")
	val hotelId: Int = 0,

	@field:SerializedName("merchant_id")
	val merchantId: Long? = 0,

	@field:SerializedName("title")
	val title: String = "",

	@field:SerializedName("discounted_price")
	val discountedPrice: String = "",

	@field:SerializedName("info_sections")
	val infoSections: List<InfoSectionsItem>?,

	@field:SerializedName("api_params")
	val apiParams: HashMap<String, String>,

	@field:SerializedName("offer_banner_text")
	val offerBannerText: String = "",

	@field:SerializedName("outlet_id")
	val outletId: Long? = 0,

	@field:SerializedName("room_reviews")
	val roomReviews: String = "",

	@field:SerializedName("call_img_url")
	val callImgUrl: String = "",

	@field:SerializedName("stay_duration_text")
	val stayDurationText: String = "",

	@field:SerializedName("is_hww")
	val isHww: Boolean = false,

	@field:SerializedName("lat")
	var lat: String? = "",

	@field:SerializedName("offer_banner_image")
	val offerBannerImage: String = "",

	@Expose
	@SerializedName("analytics_source_type")
	val analytics_source_type: String?="",

	@Expose
	@SerializedName("search_position")
	val search_position: String?="",

	@SerializedName("title_text_color")
	val titlTextColor: String = "",

	@SerializedName("banner_button_title_color")
	val bannerBtnTitleColor: String = "",

	@SerializedName("banner_button_background_image")
	val bannerBgImg: String = "",


	@SerializedName("banner_button_accessory_image")
	val bannerArrowImg: String = "",

	@SerializedName("banner_button_title")
	val bannerBtnTitle: String = "",

	@SerializedName("show_banner_button")
	val showBannerBtn: Boolean = false,

)
