/*
 * Title and subtitle pair inside a section item's item_list.
 */
package com.zalmefen.getaways.models.home

import com.google.gson.annotations.SerializedName

class ModelHomeSectionItemListItem {

    @SerializedName("sub_title")
    var subTitle: String? = null

    @SerializedName("title")
    var title: String? = null
}
