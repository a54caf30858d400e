/*
 * Filter reply: a success flag, an optional message, and data holding the list of filter sections,
 * empty by default.
 */
package com.zalmefen.getaways.models.filters

data class FilterResponse(
    val success: Boolean = false,
    val message: String? = null,
    val data: FilterData = FilterData()
)

data class FilterData(
    val filter_sections: ArrayList<FilterSection> = ArrayList()
)
