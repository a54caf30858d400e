/*
 * One voucher detail as read from JSON: a title, a color and an image, each nullable when the
 * reply leaves it out.
 */
package com.zalmefen.getaways.models.enthoteldetail

import com.google.gson.annotations.SerializedName

data class VoucherDetailsItem(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("color")
    val color: String? = null,
    @SerializedName("image")
    val image: String? = null
)
