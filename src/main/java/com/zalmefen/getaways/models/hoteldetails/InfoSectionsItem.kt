/*
 * Describes a hotel-details info section parsed from JSON by the SerializedName keys. It holds a
 * title, an info image and link, an alert's title, description and OK-button text, and a list of
 * SectionListItem entries.
 */
package com.zalmefen.getaways.models.hoteldetails

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every property is a nullable val that defaults to null, so callers must null-check each one.
 * Unlike DetailsItem, sectionList is a read-only List whose elements may themselves be null, and
 * no field can change after construction.
 */
@Parcelize
data class InfoSectionsItem(@SerializedName("section_title")
                            val sectionTitle: String? = null,
                            @SerializedName("section_info_image_url")
                            val sectionInfoImageUrl: String? = null,
                            @SerializedName("section_info_link")
                            val sectionInfoLink: String? = null,
                            @SerializedName("section_identifier")
                            val sectionIdentifier: String? = null,
                            @SerializedName("info_alert_title")
                            val infoAlertTitle: String? = null,
                            @SerializedName("info_alert_description")
                            val infoAlertDescription: String? = null,
                            @SerializedName("section_list")
                            val sectionList: List<SectionListItem?>? = null,
                            @SerializedName("info_alert_ok_button_text")
                            val infoAlertOkButtonText: String? = null) : Parcelable
