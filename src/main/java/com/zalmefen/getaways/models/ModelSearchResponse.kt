/*
 * Wraps a search reply: status text, message and the ModelSearchResponseData payload.
 */
package com.zalmefen.getaways.models

data class ModelSearchResponse(
        var success: String,
        var message: String,
        var data: ModelSearchResponseData
)
