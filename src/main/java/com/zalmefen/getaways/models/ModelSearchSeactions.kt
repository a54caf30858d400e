/*
 * Describes one section of search results read from JSON: a title, a location id, clear-button
 * settings and a list of entries, each a ModelSearchSectionListData.
 */
package com.zalmefen.getaways.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ModelSearchSeactions(
        /*get, set, json keys*/
        @SerializedName("section_identifier") @Expose var sectionIdentifier: String,
        @SerializedName("section_title") @Expose var sectionTitle: String,
        @SerializedName("location_id") @Expose var locationId: String,
        @SerializedName("show_clear_button") @Expose var showClearBtn: Boolean,
        @SerializedName("clear_button_title") @Expose var clearBtnTitle: String,
        @SerializedName("section_list") @Expose var sectionList: ArrayList<ModelSearchSectionListData>,
        @SerializedName("clear_history_alert_message") var clearHistoryAlertMessage: String? = null,
        @SerializedName("clear_history_alert_cancel_button") var clearHistoryAlertCancelButton: String? = null,
        @SerializedName("clear_history_alert_ok_button") var clearHistoryAlertOkButton: String? = null) {
}
