/*
 * Gson target for the "data" object of the home API response; it carries the booking search card,
 * the home sections and a currency list.
 */
package com.zalmefen.getaways.models.home

import android.databinding.BaseObservable

import com.google.gson.annotations.SerializedName

/**
 * Holds the data of Home Data
 */
class ModelHomeData : BaseObservable() {

    @SerializedName("main_booking_search")
    var mainBookingSearch: ModelHomeMainBookingSearch? = null

    /**
     * Declared as Any, so Gson gives this value no model type.
     */
    @SerializedName("currency_list")
    var currencyList: Any? = null

    @SerializedName("home_sections")
    var homeSections: ArrayList<ModelHomeSection>? = null

}
