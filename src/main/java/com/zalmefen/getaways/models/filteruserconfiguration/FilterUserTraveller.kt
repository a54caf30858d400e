/*
 * Holds a traveller selection as a list of room bookings and exposes derived, data-bound strings
 * for the UI. Assigning filterListBooking triggers everything: its setter recomputes the summary
 * text, the person counts and the room count. Person counts are summed from
 * FilterUserConfiguration.modelTraveller's list, while the room count uses this instance's list.
 */
package com.zalmefen.getaways.models.filteruserconfiguration

import android.databinding.BaseObservable
import android.databinding.Bindable
import com.google.gson.annotations.SerializedName
import com.zalmefen.getaways.BR
import com.zalmefen.getaways.enums.EnumTravellerDetail
import com.zalmefen.getaways.models.ModelBokingDetailConfig
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.utils.Constants

class FilterUserTraveller : BaseObservable() {


    /**
     * Only assigning a new list runs this setter; changing the list in place leaves the derived
     * strings unchanged.
     */
    var filterListBooking = arrayListOf<ModelBokingDetailConfig>()
        set(value) {
            // The field is stored first because getTravelerText and setRoomCount read
            // filterListBooking.size.
            field = value
            travelerHomeText = getTravelerText()
            setTravelerCount()
            setRoomCount()
        }


    @Bindable
    @SerializedName("travelerHomeText")
    var travelerHomeText: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.travelerHomeText)
        }


    @Bindable
    @SerializedName("travelersCount")
    var travelersCount: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.travelersCount)
        }

    @Bindable
    @SerializedName("childrenCount")
    var childrenCount: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.childrenCount)
        }

    @Bindable
    @SerializedName("adultsCount")
    var adultsCount: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.adultsCount)
        }

    @Bindable
    @SerializedName("roomsCount")
    var roomsCount: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.roomsCount)
        }


    /**
     * Builds the summary from the configured guest title, passing the adult, child and room counts
     * as three format arguments.
     */
    private fun getTravelerText(): String {
        var adults = 0
        var childs = 0
        FilterUserConfiguration.modelTraveller.filterListBooking.forEach { roomItem ->
            roomItem.options?.forEach { roomPersonOption ->
                when {
                    // Adults add selectedItemCount, children add childList's size (zero when it is
                    // null), and options matching neither identifier are ignored.
                    roomPersonOption.sectionIdentifier?.contentEquals(EnumTravellerDetail.TRAVELLER_DETAIL_ADULTS_IDENTIFIER.identifiers) == true -> {
                        adults += roomPersonOption.selectedItemCount
                    }
                    roomPersonOption.sectionIdentifier?.contentEquals(EnumTravellerDetail.TRAVELLER_DETAIL_CHILDREN_IDENTIFIER.identifiers) == true -> {
                        childs += roomPersonOption.childList?.size ?: 0
                    }
                }
            }
        }
        // A null title (through !!) or placeholders that don't fit three integers throw, and the
        // text becomes an empty string.
        try {
            // The configured title may use %ld placeholders, which the Java formatter does not accept
            val home_selected_guest_title = Configuration.config?.modelConfigurationUiConfig?.homeSelectedGuestTitle?.replace("%ld", "%d")
            return java.lang.String.format(
                    Constants.localeDefault,
                    home_selected_guest_title!!,
                    adults,
                    childs,
                    filterListBooking.size
            )

        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * Walks the same options as getTravelerText; for one room with 2 adults and 1 child and
     * another with 1 adult, the results are "4", "3" and "1".
     */
    private fun setTravelerCount() {
        var personsC = 0
        var child = 0
        var adult = 0
        FilterUserConfiguration.modelTraveller.filterListBooking.forEach { roomItem ->
            roomItem.options?.forEach { roomPersonOption ->
                when {
                    roomPersonOption.sectionIdentifier?.contentEquals(EnumTravellerDetail.TRAVELLER_DETAIL_ADULTS_IDENTIFIER.identifiers) == true -> {
                        personsC += roomPersonOption.selectedItemCount
                        adult += roomPersonOption.selectedItemCount
                    }
                    roomPersonOption.sectionIdentifier?.contentEquals(EnumTravellerDetail.TRAVELLER_DETAIL_CHILDREN_IDENTIFIER.identifiers) == true -> {
                        personsC += roomPersonOption.childList?.size ?: 0
                        child += roomPersonOption.childList?.size ?: 0
                    }
                }
            }
        }
        travelersCount = personsC.toString()
        adultsCount = adult.toString()
        childrenCount = child.toString()
    }

    private fun setRoomCount() {
        roomsCount = filterListBooking.size.toString()
    }


}
