/*
 * Describes one titled listing section, identified by a string and carrying its items.
 */
package com.zalmefen.getaways.models

import com.google.gson.annotations.SerializedName

/**
 * sectionList is nullable with no default, so readers must handle null.
 */
data class HotelsOutletListingItem(

    @SerializedName("section_identifier")
    val sectionIdentifier: String = "",

    @SerializedName("section_title")
    val sectionTitle: String = "",

    @SerializedName("section_list")
    val sectionList: ArrayList<SectionListItem>?

)
