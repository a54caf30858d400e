/*
 * A chosen price range: the API parameter name plus mutable minimum and maximum values held as
 * Long.
 */
package com.zalmefen.getaways.models.filters

data class ModelPriceRangeSelected(
    var apiParamName: String,
    var minValueSelected: Long,
    var maxValueSelected: Long
)
