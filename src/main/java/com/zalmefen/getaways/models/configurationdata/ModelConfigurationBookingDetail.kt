/*
 * Holds one section of booking-detail configuration, read by Gson from snake_case JSON keys: its
 * title and images, integer bounds with their messages, accessory button images, a collapsible
 * flag, datasource entries, a prefix and a placeholder.
 */
package com.zalmefen.getaways.models.configurationdata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and missing keys keep
 * those defaults: both bounds become 0, while sectionCollapsable stays null, which differs from an
 * explicit false.
 */
data class ModelConfigurationBookingDetail(
    @SerializedName("section_identifier") @Expose var sectionIdentifier: String? = null,
    @SerializedName("section_title") @Expose var sectionTitle: String? = null,
    @SerializedName("section_image_url") @Expose var sectionImageUrl: String? = null,
    @SerializedName("section_max_value") @Expose var sectionMaxValue: Int = 0,
    @SerializedName("section_min_value") @Expose var sectionMinValue: Int = 0,
    @SerializedName("section_max_message") @Expose var sectionMaxMessage: String? = null,
    @SerializedName("section_min_message") @Expose var sectionMinMessage: String? = null,
    @SerializedName("section_accessory_right_button_image_url") @Expose var sectionAccessoryRightButtonImageUrl: String? = null,
    @SerializedName("section_accessory_left_button_image_url") @Expose var sectionAccessoryLeftButtonImageUrl: String? = null,
    @SerializedName("section_collapsable") @Expose var sectionCollapsable: Boolean? = null,
    @SerializedName("section_list_datasource") @Expose var listSectionDatasource: List<ModelConfigurationSectionDatasource>? = null,
    @SerializedName("section_prefix") @Expose var sectionPrefix: String? = null,
    @SerializedName("section_placeholder") @Expose var sectionPlaceholder: String? = null,
    @SerializedName("section_dropdown_image_url") @Expose var sectionDropdownImageUrl: String? = null
)
