/*
 * Gson models for a redemption reply: a success flag, a message, and optional data holding a
 * reference with a code and an id. Missing keys fall back to the listed defaults.
 */
package com.zalmefen.getaways.models

import com.google.gson.annotations.SerializedName

data class ModelRedeemptionResponce(
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("data")
    val data: ModelRedeemptionData? = null
)

data class ModelRedeemptionData(
    @SerializedName("reference_no")
    val referenceNo: ModelRedeemptionReference? = null
)

/**
 * Both strings default to empty when the key is absent.
 */
data class ModelRedeemptionReference(
    @SerializedName("redemption_code")
    val redemption_code: String = "",
    @SerializedName("redemption_id")
    val redemption_id: String = ""
)
