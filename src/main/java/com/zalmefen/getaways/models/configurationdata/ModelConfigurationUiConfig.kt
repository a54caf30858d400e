/*
 * A mutable holder for the UI configuration strings. Every property is a nullable String with no
 * default. Plain assignments here call no notifyPropertyChanged, so observers registered on this
 * object are not told when a single property changes. The date picker dialog reads the two
 * placeholder texts below when a selection is cleared.
 */
package com.zalmefen.getaways.models.configurationdata

import android.databinding.BaseObservable

/**
 * The config's ui_config: icon URLs, screen texts and the calendar window (dd-MM-yyyy). Observable,
 * since the data-bound layouts register on it.
 */
class ModelConfigurationUiConfig : BaseObservable() {
    var appCorporateImageUrl: String? = null
    var backIcon: String? = null
    var editIcon: String? = null
    var closeIconDark: String? = null
    var searchIcDark: String? = null
    var rightArrow: String? = null
    var myBookingIcon: String? = null
    var locationLightIcon: String? = null
    var merchantMapIcon: String? = null
    var placeholder_image: String? = null
    var selectionTick: String? = null
    var calenderIcon: String? = null
    var destinationIcon: String? = null
    var guestIcon: String? = null
    var addroomimgUrl: String? = null
    var filterShowMoreOptionImageUrl: String? = null
    var hotelOutletListingEmptyViewTopImage: String? = null
    var searchResultSearchBarPlaceholderTxt: String? = null
    var hotelListingsSearchResultsFormat: String? = null
    var hotelLoadingProgressLabel: String? = null
    var hotelOutletListingEmptyViewText: String? = null
    var filterTitle: String? = null
    var filterShowResultsBtnTitle: String? = null
    var sortOptionTitle: String? = null
    var homeUnselectedDestinationTitle: String? = null
    var homeUnselectedDestinationMessage: String? = null
    var homeUnselectedCheckInOutDateTitle: String? = null
    var homeUnselectedCheckInOutDateMessage: String? = null
    var homeUnselectedGuestTitle: String? = null
    var homeUnselectedGuestMessage: String? = null
    var homeSelectedCheckInOutDateTitle: String? = null
    var homeSelectedGuestTitle: String? = null
    var datePickerCheckInDateTopTitle: String? = null
    var datePickerCheckOutDateTopTitle: String? = null
    /**
     * DialogGetAwayDateSelectionShowDates puts these two values back into the check-in and
     * check-out labels when the range is unselected; if they are null, the labels are set to null.
     */
    var datePickerCheckInDatePlaceholderTxt: String? = null
    var datePickerCheckOutDatePlaceholderTxt: String? = null
    var datePickerApplyDateBtnTitle: String? = null
    var travellersScreenTitleText: String? = null
    var travellersDetailButtonText: String? = null
    var travellersDetailButtonUpdateText: String? = null
    var addRoomBtnTitle: String? = null
    var guestApplyButtonBottomTitle: String? = null
    var calenderMinCheckInDate: String? = null
    var calenderMaxCheckOutDate: String? = null
}
