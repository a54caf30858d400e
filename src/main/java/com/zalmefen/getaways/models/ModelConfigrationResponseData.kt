/*
 * Nested payload of two lists, filled by Gson from the JSON keys booking_detail_config and
 * sort_options.
 */
package com.zalmefen.getaways.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zalmefen.getaways.models.configurationdata.ModelConfigurationSortOption

import java.util.ArrayList

data class ModelConfigrationResponseData(
    @SerializedName("booking_detail_config")
    @Expose
    var bookingDetailConfig: ArrayList<ModelBokingDetailConfig>,
    @SerializedName("sort_options")
    var sortOptions: ArrayList<ModelConfigurationSortOption>
)
