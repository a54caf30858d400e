/*
 * Holds one info section read from JSON by Gson, with its texts, image, link, alert content and an
 * optional nested list of SectionListItem entries.
 */
package com.zalmefen.getaways.models

import com.google.gson.annotations.SerializedName

/**
 * String fields default to empty when the class is built in code; sectionList has no default and
 * may be null.
 */
data class InfoSectionsItem(

		@field:SerializedName("section_title")
		val sectionTitle: String = "",

		@field:SerializedName("section_info_image_url")
		val sectionInfoImageUrl: String = "",

		@field:SerializedName("section_info_link")
		val sectionInfoLink: String = "",

		@field:SerializedName("section_identifier")
		val sectionIdentifier: String = "",

		@field:SerializedName("info_alert_title")
		val infoAlertTitle: String = "",

		@field:SerializedName("info_alert_description")
		val infoAlertDescription: String = "",

		@field:SerializedName("section_list")
		val sectionList: List<SectionListItem>?,

		@field:SerializedName("info_alert_ok_button_text")
		val infoAlertOkButtonText: String = ""
)
