/*
 * Pairs an Int value with a title read by Gson; a missing value key leaves 0.
 */
package com.zalmefen.getaways.models.configurationdata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ModelConfigurationSectionDatasource (
    @SerializedName("value") @Expose var value: Int = 0,
    @SerializedName("title") @Expose var title: String? = null
)
