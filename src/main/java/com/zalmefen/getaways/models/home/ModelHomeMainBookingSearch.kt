/*
 * Model for the main booking search card, inherited from ModelHomeSectionBase. Each setter stores
 * the value and then notifies data binding with that property's BR id, so bound views refresh.
 */
package com.zalmefen.getaways.models.home

import android.databinding.Bindable

import com.google.gson.annotations.SerializedName
import com.zalmefen.getaways.BR

/**
 * Holds the data of the main booking search.
 */
class ModelHomeMainBookingSearch : ModelHomeSectionBase() {

    @Bindable
    @SerializedName("background_image")
    var backgroundImage: String? = null
        set(value) {
            field = value
            // Gson assigns fields by reflection and bypasses these setters, so parsing alone
            // triggers no notifications.
            notifyPropertyChanged(BR.backgroundImage)
        }

    @Bindable
    @SerializedName("logo_image")
    var logoImage: String? = null
        set(value) {
            // The same notify pattern applies to every bindable property below.
            field = value
            notifyPropertyChanged(BR.logoImage)
        }

    @Bindable
    @SerializedName("destination")
    var destination: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.destination)
        }

    @Bindable
    @SerializedName("date")
    var date: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.date)
        }

    @Bindable
    @SerializedName("persons")
    var persons: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.persons)
        }
}
