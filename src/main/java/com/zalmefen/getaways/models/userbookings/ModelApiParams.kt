/*
 * Holds three optional numeric ids that Gson maps from snake_case JSON keys. Each defaults to null
 * when absent.
 */
package com.zalmefen.getaways.models.userbookings

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ModelApiParams(

  @SerializedName("hotel_id")
  @Expose
  val hotelId: Int? = null,

  @SerializedName("merchant_id")
  @Expose
  val merchantId: Int? = null,

  @SerializedName("outlet_id")
  @Expose
  val outletId: Int? = null

) : Parcelable
