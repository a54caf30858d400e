/*
 * Holds one filter option's display, API, analytics, ordering and currency-tagged range data.
 */
package com.zalmefen.getaways.models.filters

/**
 * Only is_selected, key and the two range bounds are var, so they can change in place.
 */
data class Option(
    var is_selected: Boolean,
    val analytics_param_name: String,
    val analytics_value: String,
    val api_param_name: String,
    val image_url: String,
    val image_url_selected: String,
    var key: String,
    val name: String,
    val order_id: Int,
    var max_range: Int,
    var min_range: Int,
    val currency: String,
    val uid: String
)
