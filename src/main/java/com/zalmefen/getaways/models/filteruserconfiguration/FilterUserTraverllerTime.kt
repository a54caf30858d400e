/*
 * Holds a date range as start and end Long values, both defaulting to 0, plus four display strings
 * that bound views observe; each string setter notifies its BR id.
 */
package com.zalmefen.getaways.models.filteruserconfiguration

import android.databinding.BaseObservable
import android.databinding.Bindable
import com.google.gson.annotations.SerializedName
import com.zalmefen.getaways.BR

/**
 * As a data class, equals, hashCode and copy use only startDateMilli and endDateMilli, so
 * instances that differ only in their formatted strings compare equal.
 */
data class FilterUserTraverllerTime(var startDateMilli: Long? = 0, var endDateMilli: Long? = 0) : BaseObservable() {


    @Bindable
    @SerializedName("startDateFormatted")
    var startDateFormatted: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.startDateFormatted)
        }

    @Bindable
    @SerializedName("endDateFormatted")
    var endDateFormatted: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.endDateFormatted)
        }

    @Bindable
    @SerializedName("dateDifferenceFormatted")
    var dateDifferenceFormatted: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.dateDifferenceFormatted)
        }

    @Bindable
    @SerializedName("dateDifferenceFormattedForCalender")
    var dateDifferenceFormattedForCalender: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.dateDifferenceFormattedForCalender)
        }
}
