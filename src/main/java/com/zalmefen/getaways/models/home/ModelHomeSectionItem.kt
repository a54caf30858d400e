package com.zalmefen.getaways.models.home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Holds the data of the individual item in a section
 */
class ModelHomeSectionItem {

    @SerializedName("item_image_url")
    var itemImageUrl: String? = null

    @SerializedName("item_title")
    var itemTitle: String? = null

    @SerializedName("item_rating")
    var itemRating: String? = null

    @SerializedName("item_rating_image")
    var itemRatingImage: String? = null

    @SerializedName("item_description")
    var itemDescription: String? = null

    @SerializedName("item_actual_price")
    var itemActualPrice: String? = null

    @SerializedName("item_discount_price")
    var itemDiscountPrice: String? = null

    @SerializedName("deep_link")
    var deepLink: String? = null

    @SerializedName("item_list")
    var itemList: List<ModelHomeSectionItemListItem>? = null

    /**
     * Analytics source type of this item
     */
    @Expose
    @SerializedName("analytics_source_type")
    val analytics_source_type: String? = ""

    /**
     * Position of this item in a listing
     */
    @Expose
    @SerializedName("search_position")
    val search_position: String? = ""

    /**
     * This variable holds the hotel id
     */
    @Expose
    @SerializedName("hotel_id")
    val hotel_id: Int? = 0

    @Expose
    @SerializedName("entity_id")
    val entityId: Int? = 0
}
