/*
 * Response wrapper holding a success value, a message and a nested configuration data object.
 */
package com.zalmefen.getaways.models

data class ModelConfigrationResponse(
    var success: String,
    var message: String,
    var data: ModelConfigrationResponseData
)
