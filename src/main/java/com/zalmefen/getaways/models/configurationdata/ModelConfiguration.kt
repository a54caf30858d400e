/*
 * Gson envelope for the configuration API response. Configuration treats a null data field as a
 * failed load, whatever success says.
 */
package com.zalmefen.getaways.models.configurationdata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ModelConfiguration(
    @SerializedName("success")
    @Expose
    var success: Boolean? = null,

    @SerializedName("message")
    @Expose
    var message: String? = null,

    @SerializedName("data")
    @Expose
    var data: ModelConfigurationData? = null

)
