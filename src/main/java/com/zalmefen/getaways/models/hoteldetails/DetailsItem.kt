/*
 * Describes one hotel-details section read from JSON using the SerializedName keys. It carries
 * titles, the image URLs for the expand and collapse buttons, a flag and limit for expanding, and
 * a list of SectionListItem entries.
 */
package com.zalmefen.getaways.models.hoteldetails

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from every constructor property. That includes the
 * mutable isShowMore flag, the only field without a SerializedName key, so its current value
 * travels in the parcel along with the parsed fields.
 */
@Parcelize
data class DetailsItem(@SerializedName("section_title")
                       val sectionTitle: String? = null,
                       @SerializedName("section_identifier")
                       val sectionIdentifier: String? = null,
                       @SerializedName("section_sub_title")
                       val sectionSubTitle: String? = null,
                       @SerializedName("collapse_button_image_url")
                       val collapseButtonImageUrl: String? = "",
                       @SerializedName("expand_button_image_url")
                       val expandButtonImageUrl: String? = "",
                       @SerializedName("should_show_expand_button")
                       val shouldShowExpandButton: Boolean = false,
                       @SerializedName("expand_max_limit")
                       val expandMaxLimit: Int? = 9,
                       @SerializedName("section_list")
                       val sectionList: ArrayList<SectionListItem>? = null,
                       var isShowMore: Boolean = false) : Parcelable
