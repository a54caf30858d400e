/*
 * Has the same fields as Option, but every one is val and fixed once constructed.
 */
package com.zalmefen.getaways.models.filters

/**
 * Equality and copy() cover all thirteen fields, so changing a value means building a new
 * instance.
 */
data class SelectedFilters(
    val is_selected: Boolean,
    val analytics_param_name: String,
    val analytics_value: String,
    val api_param_name: String,
    val image_url: String,
    val image_url_selected: String,
    val key: String,
    val name: String,
    val order_id: Int,
    val uid: String,
    val max_range: Int,
    val min_range: Int,
    val currency: String

)
