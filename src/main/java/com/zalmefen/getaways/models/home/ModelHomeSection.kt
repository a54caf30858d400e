package com.zalmefen.getaways.models.home

import com.google.gson.annotations.SerializedName

/**
 * Holds the data of a home section and its list of items
 */
class ModelHomeSection : ModelHomeSectionBase() {

    @SerializedName("accessory_section_title")
    var accessorySectionTitle: String? = null

    @SerializedName("content_title")
    var contentTitle: String? = null

    @SerializedName("content_description")
    var contentDescription: String? = null

    @SerializedName("clear_button_title")
    var clearButtonTitle: String? = null

    @SerializedName("section_list")
    var sectionList: List<ModelHomeSectionItem>? = null
}
