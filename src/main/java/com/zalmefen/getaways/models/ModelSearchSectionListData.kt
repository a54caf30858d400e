/*
 * Holds one entry of a search section: title and subtitle, coordinates kept as strings, a location
 * id, a deep link, an image URL and optional string search parameters.
 */
package com.zalmefen.getaways.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ModelSearchSectionListData(
        /*get, set, json keys, default values*/
        var identifier: String,
        @SerializedName("title") @Expose var title: String,
        @SerializedName("sub_title") @Expose var subTitle: String,
        @SerializedName("longitude") @Expose var longitude: String = "0",
        @SerializedName("latitude") @Expose var latitude: String = "0",
        @SerializedName("location_id") @Expose var locationId: String,
        @SerializedName("deep_link") @Expose var deepLink: String,
        @SerializedName("image_url") @Expose var imageUrl: String,
        @SerializedName("search_params") @Expose var searchParams: Map<String, String>?) {
}
