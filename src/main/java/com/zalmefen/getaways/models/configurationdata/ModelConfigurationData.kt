/*
 * Holds the app configuration that Gson maps from JSON. This covers booking and analytics URLs,
 * currencies, sort options, UI and home-content settings, booking-detail, search-menu and
 * travel-edit sections, and the exit-alert settings. Each @SerializedName gives the property's
 * snake_case JSON key.
 */
package com.zalmefen.getaways.models.configurationdata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zalmefen.getaways.models.ModelBokingDetailConfig

data class ModelConfigurationData(
    @SerializedName("booking_url")
    @Expose
    var bookingUrl: String? = null,
    @SerializedName("currencies")
    @Expose
    var currencies: List<ModelConfigurationCurrency>? = null,
    @SerializedName("sort_options")
    @Expose
    var listsortOptions: ArrayList<ModelConfigurationSortOption>? = null,
    @SerializedName("ui_config")
    @Expose
    var modelConfigurationUiConfig: ModelConfigurationUiConfig? = null,
    @SerializedName("pre_selected_home_content")
    @Expose
    var preSelectedHomeContent: ModelPreSelectedHomeContent? = null,
    @SerializedName("booking_detail_config")
    @Expose
    var listBookingDetail: List<ModelBokingDetailConfig>? = null,
    @SerializedName("search_result_menus_config")
    @Expose
    var listSearchResultMenus: List<ModelConfigurationSearchResultMenus>? = null,
    var rooms: List<ModelBokingDetailConfig>? = null,
    @SerializedName("edit_travel_details_section")
    @Expose
    var editTravelDetailsSection: List<ModelEditTravelDetailSection>? = null,

    @SerializedName("getaway_exit_confirmation_alert_text")
    @Expose
    var getawayExitConfirmationAlertText: String? = null,

    @SerializedName("should_hide_SDK_exit_alert")
    @Expose
    var shouldHideSDKExitAlert: Boolean = false,
    @SerializedName("analytics_url")
    @Expose
    var analyticsUrl: String,
    @SerializedName("company")
    @Expose
    var company: String,
    @SerializedName("analytics_company")
    @Expose
    var analyticsCompany: String,
)
