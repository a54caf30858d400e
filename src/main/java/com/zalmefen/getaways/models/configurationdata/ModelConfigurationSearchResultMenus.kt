/*
 * Holds one search-result menu entry parsed by Gson from snake_case keys; every field defaults to
 * null, so absent keys stay null.
 */
package com.zalmefen.getaways.models.configurationdata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ModelConfigurationSearchResultMenus (
    @SerializedName("menu_image_url") @Expose var menu_image_url: String? = null,
    @SerializedName("menu_title") @Expose var menu_title: String? = null,
    @SerializedName("menu_type") @Expose var menu_type: Int? = null,
    @SerializedName("menu_identifier") @Expose var menu_identifier: String? = null,
    @SerializedName("background_color") @Expose var background_color: String? = null,
    @SerializedName("text_color") @Expose var text_color: String? = null
)
