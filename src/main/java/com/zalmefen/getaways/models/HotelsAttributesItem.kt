/*
 * Models one hotel attribute filled by Gson from the JSON keys in each @SerializedName, with an
 * id, title and value and a selected and unselected variant of each image, border, text and
 * background string, so the display can switch styles by state.
 */
package com.zalmefen.getaways.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable lets whole instances be written through Java serialization, and isSelected is the
 * only mutable field, holding selection state that defaults to false.
 */
data class HotelsAttributesItem(
    @SerializedName("api_param_name") val apiParamName: String = "",
    @SerializedName("attribute_id") val attributeId: Int = 0,
    @SerializedName("title") val title: String = "",
    @SerializedName("value") val value: String = "",
    @SerializedName("merchant_attribute_selected_image") val merchantAttributeSelectedImage: String = "",
    @SerializedName("merchant_attribute_unselected_image") val merchantAttributeUnselectedImage: String = "",
    @SerializedName("merchant_attribute_selected_border_color") val merchantAttributeSelectedBorderColor: String = "",
    @SerializedName("merchant_attribute_unselected_border_color") val merchantAttributeUnselectedBorderColor: String = "",
    @SerializedName("merchant_attribute_selected_text_color") val merchantAttributeSelectedTextColor: String = "",
    @SerializedName("merchant_attribute_unselected_text_color") val merchantAttributeUnselectedTextColor: String = "",
    @SerializedName("merchant_attribute_selected_background_color") val merchantAttributeSelectedBackgroundColor: String = "",
    @SerializedName("merchant_attribute_unselected_background_color") val merchantAttributeUnselectedBackgroundColor: String = "",

    var isSelected: Boolean = false

): Serializable
