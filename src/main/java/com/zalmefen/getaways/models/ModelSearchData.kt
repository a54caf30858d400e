/*
 * Search screen payload: a title, the map zoom and price bounds as strings, and the hotel
 * attribute and outlet lists.
 */
package com.zalmefen.getaways.models

import com.google.gson.annotations.SerializedName

data class ModelSearchData(
    @SerializedName("screen_title")
    val screenTitle: String = "",

    @SerializedName("map_zoom_level")
    val mapZoomLevel: String = "0.0",

    @SerializedName("price_max_range")
    val priceMaxRange: String = "0.0",

    @SerializedName("price_min_range")
    val priceMinRange: String = "0.0",

    @SerializedName("hotels_attributes")
    val hotelsAttributes: List<HotelsAttributesItem>?,

    @SerializedName("hotels_outlet_listing")
    val hotelsOutletListing: List<HotelsOutletListingItem>?
)
