/*
 * A single shared instance holds the filter sections and current selections; every caller of
 * instance sees the same mutable lists, which start empty.
 */
package com.zalmefen.getaways.utils

import com.zalmefen.getaways.models.filters.FilterSection
import com.zalmefen.getaways.models.filters.Option

class FilterSingelton {

    companion object {

        val instance: FilterSingelton = FilterSingelton()
    }

    var filterSection: ArrayList<FilterSection>? = ArrayList()
    var selected_filters: ArrayList<Any>? = ArrayList()
    var subFiltersSelectedHotelList: ArrayList<Option>? = ArrayList()

}
