/*
 * Carries the booking screen data that Gson reads from JSON: the previous and upcoming section
 * lists, the booking sections and the screen title.
 */
package com.zalmefen.getaways.models.userbookings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Unlike the section models it is not Parcelable, and each list stays null when its key is absent.
 */
data class ModelUserBookingData(
    @SerializedName("previous_section")
    @Expose
    val previousSectionList: ArrayList<ModelSection>? = null,

    @SerializedName("upcoming_section")
    @Expose
    val upcomingSectionList: ArrayList<ModelSection>? = null,

    @SerializedName("booking_sections")
    @Expose
    val userBookingEmptySectionList: ArrayList<ModelSectionEmptyBooking>? = null,

    @SerializedName("screen_title")
    @Expose
    val screenTitle: String? = null


)
