/*
 * Carries booking search details read from JSON: room and guest counts, child ages, date and
 * currency strings kept unparsed, and nested destination and id objects. Every field is nullable,
 * so callers must handle absent values.
 */
package com.zalmefen.getaways.models.userbookings

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize also writes the nested ModelApiParams and ModelSelectedDestination, so both must be
 * Parcelable.
 */
@Parcelize
data class ModelBookingInfo(

  @SerializedName("room_count")
  @Expose
  val roomCount: Int? = null,

  @SerializedName("checkout_date")
  @Expose
  val checkoutDate: String? = null,

  @SerializedName("api_params")
  @Expose
  val apiParams: ModelApiParams? = null,

  @SerializedName("adult_count")
  @Expose
  val adultCount: Int? = null,

  @SerializedName("selected_destination")
  @Expose
  val selectedDestination: ModelSelectedDestination? = null,

  @SerializedName("currency_code")
  @Expose
  val currencyCode: String? = null,

  @SerializedName("checkin_date")
  @Expose
  val checkinDate: String? = null,

  @SerializedName("child_count")
  @Expose
  val childCount: Int? = null,

  @SerializedName("child_ages")
  @Expose
  val childAges: List<Int>? = null

) : Parcelable
