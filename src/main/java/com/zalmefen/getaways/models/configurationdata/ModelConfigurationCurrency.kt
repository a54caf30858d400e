/*
 * Gson-mapped currency entry from configuration JSON with an id, a name and a translated name,
 * each null when its key is absent.
 */
package com.zalmefen.getaways.models.configurationdata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ModelConfigurationCurrency(
    @SerializedName("id") @Expose var id: String? = null,
    @SerializedName("name") @Expose var name: String? = null,
    @SerializedName("translated_currency") @Expose var translatedCurrency: String? = null
)
