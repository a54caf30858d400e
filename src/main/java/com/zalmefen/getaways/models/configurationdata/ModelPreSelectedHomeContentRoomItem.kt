/*
 * Describes one room of that search (adult and child counts, room number and title), filled from
 * JSON by Gson and passed as a Parcelable.
 */
package com.zalmefen.getaways.models.configurationdata

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The counts are nullable Int, so a missing count reads as null rather than zero, and roomNo is
 * held as text rather than a number.
 */
@Parcelize
data class ModelPreSelectedHomeContentRoomItem(
    @SerializedName("adults_count")
    @Expose
    var adultsCount: Int? = null,
    @SerializedName("child_count")
    @Expose
    var childCount: Int? = null,
    @SerializedName("room_no")
    @Expose
    var roomNo: String? = null,
    @SerializedName("room_title")
    @Expose
    var roomTitle: String? = null
) : Parcelable
