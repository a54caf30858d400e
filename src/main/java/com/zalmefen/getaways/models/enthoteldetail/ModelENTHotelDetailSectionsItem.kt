/*
 * Holds one section of an entertainment hotel detail response as Gson parses it, with each field
 * bound to a snake_case JSON key through SerializedName. Every parameter has a default, so Kotlin
 * also generates a no-argument constructor, and keys missing from the JSON keep the defaults
 * shown.
 */
package com.zalmefen.getaways.models.enthoteldetail

import com.google.gson.annotations.SerializedName

/**
 * Most fields are nullable, so readers must handle null. productId, shouldShowExpandButton,
 * isPingedSection and isDeliverySection are not nullable and fall back to 0 or false. isShowMore
 * is the only var, so it can change after parsing. It is still part of equals and hashCode, so
 * toggling it makes two otherwise equal items compare unequal.
 */
data class ModelENTHotelDetailSectionsItem(

    @SerializedName("how_it_work_popup")
    val howItWorkPopup: HowItWorkPopup? = null,

    @SerializedName("product_sku")
    val productSku: String? = null,

    @SerializedName("purchase_product_id")
    val purchaseProductId: String? = null,

    @SerializedName("is_show_purchase_button")
    val isShowPurchaseButton: Boolean? = null,

    @SerializedName("product_id")
    val productId: Int = 0,

    @SerializedName("section_title")
    val sectionTitle: String? = null,

    @SerializedName("show_how_it_works_button")
    val showHowItWorksButton: Boolean? = false,

    @SerializedName("section_identifier")
    val sectionIdentifier: String? = null,

    @SerializedName("section_sub_title")
    val sectionSubTitle: String? = null,

    @SerializedName("how_it_works_button_text")
    val howItWorksButtonText: String? = null,

    @SerializedName("offers_to_display")
    val offersToDisplay: ArrayList<OffersToDisplayItem>? = null,

    @SerializedName("section_list")
    val sectionList: ArrayList<ModelEATHotelAmenity>? = null,

    @SerializedName("collapse_button_image_url")
    val collapseButtonImageUrl: String? = "https://i.ibb.co/m9ny95y/three-dots-more-indicator.png",

    @SerializedName("expand_button_image_url")
    val expandButtonImageUrl: String? = "https://i.ibb.co/m9ny95y/three-dots-more-indicator.png",

    @SerializedName("should_show_expand_button")
    val shouldShowExpandButton: Boolean = false,

    @SerializedName("expand_max_limit")
    val expandMaxLimit: Int? = 9,

    @SerializedName("how_it_works_button_text_color")
    val howItWorksButtonTextColor: String? = null,

    @SerializedName("is_pinged_section")
    val isPingedSection: Boolean = false,

    @SerializedName("is_delivery_section")
    val isDeliverySection: Boolean = false,

    var isShowMore: Boolean = false
)
