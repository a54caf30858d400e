/*
 * One filter section: its identifier, name, options, and how many options show, which may be null.
 */
package com.zalmefen.getaways.models.filters

data class FilterSection(
    val section_identifier: String,
    val section_name: String,
    val options: ArrayList<Option>,
    val number_of_filters_options_visible: Int?
)
