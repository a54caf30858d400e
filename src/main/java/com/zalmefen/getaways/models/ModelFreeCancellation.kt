/*
 * Gson-mapped holder of a success flag, a title and a message, each marked @Expose.
 */
package com.zalmefen.getaways.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so absent JSON keys stay null and a no-argument
 * constructor exists.
 */
data class ModelFreeCancellation(
    @SerializedName("success")
    @Expose
    var success: Boolean? = null,
    @SerializedName("title")
    @Expose
    var title: String? = null,
    @SerializedName("message")
    @Expose
    var message: String? = null
)
