/*
 * Mutable data holder for two integer codes, a success flag and two strings.
 */
package com.zalmefen.getaways.models

data class ModelClearRecentHistory(
    var code: Int,
    var http_response: Int,
    var success: Boolean,
    var message: String,
    var cmd: String
)
