/*
 * Carries a prefilled stay search made up of a destination, a list of rooms, check-in and
 * check-out dates, a currency code and API parameters. Gson fills it from the snake_case JSON keys
 * named in the annotations, and it can be passed between Android components as a Parcelable.
 */
package com.zalmefen.getaways.models.configurationdata

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zalmefen.getaways.models.ModelSearchResult
import com.zalmefen.getaways.models.userbookings.ModelApiParams
import kotlinx.android.parcel.Parcelize

/**
 * Every property is nullable and defaults to null, so a key absent from the JSON stays null. The
 * dates are kept as unparsed strings, and no format is checked here.
 */
@Parcelize
data class ModelPreSelectedHomeContent(
    @SerializedName("selected_destination")
    @Expose
    var selectetDestination: ModelSearchResult? = null,
    @SerializedName("rooms")
    @Expose
    var rooms: List<ModelPreSelectedHomeContentRoomItem>? = null,

    @SerializedName("checkin_date")
    @Expose
    var checkinDate: String? = null,

    @SerializedName("checkout_date")
    @Expose
    var checkoutDate: String? = null,

    @SerializedName("currency_code")
    @Expose
    var currencyCode: String? = null,

    @SerializedName("api_params")
    @Expose
    val apiParams: ModelApiParams? = null
) : Parcelable
