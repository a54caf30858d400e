/*
 * Describes one sort option read by Gson.
 */
package com.zalmefen.getaways.models.configurationdata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ModelConfigurationSortOption (
    @SerializedName("title") @Expose var title: String? = null,
    @SerializedName("value") @Expose var value: String? = null,
    @SerializedName("isSelected") @Expose var isSelected: Boolean
)
