/*
 * Immutable holder of a single name, mapped by Gson from the JSON key name.
 */
package com.zalmefen.getaways.models

import com.google.gson.annotations.SerializedName

data class ModelCustomerInfo(
    @SerializedName("name")
    val name: String = ""
)
