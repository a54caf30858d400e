/*
 * Holds one booking section that Gson fills from JSON keys like "section_list" and
 * "show_clear_button"; every field defaults to null, so a missing key leaves null rather than
 * failing.
 */
package com.zalmefen.getaways.models.userbookings

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ModelSectionEmptyBooking(
    @SerializedName("clear_button_title")
    @Expose
    var clear_button_title: String? = null,
    @SerializedName("section_list")
    @Expose
    var emptySectionList:List<ModelEmptySection>? = null,
    @SerializedName("section_title")
    @Expose
    var section_title: String? = null,
    @SerializedName("section_identifier")
    @Expose
    var section_identifier: String? = null,
    @SerializedName("show_clear_button")
    @Expose
    var show_clear_button: Boolean? = null
): Parcelable {
}
