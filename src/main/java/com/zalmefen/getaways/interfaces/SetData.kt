/*
 * Contract for receiving a nullable list of filter options with an optional count.
 */
package com.zalmefen.getaways.interfaces

import com.zalmefen.getaways.models.filters.Option

interface SetData {
    fun setDataList(dataList: ArrayList<Option>?, visible_filters: Int? = null)
}
