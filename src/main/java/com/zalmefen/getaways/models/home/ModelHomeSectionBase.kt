/*
 * Fields common to home sections and to the main booking search card. Gson also fills these from
 * the subclasses' JSON, because it includes superclass fields.
 */
package com.zalmefen.getaways.models.home

import android.databinding.BaseObservable

import com.google.gson.annotations.SerializedName

/**
 * Holds the common data for all the sections
 */
open class ModelHomeSectionBase : BaseObservable() {
    @SerializedName("section_identifier")
    var sectionIdentifier: String? = null

    @SerializedName("section_title")
    var sectionTitle: String? = null

    @SerializedName("section_image")
    var sectionImage: String? = null

    @SerializedName("accessory_section_image")
    var accessorySectionImage: String? = null

    /**
     * This message and the two button titles below supply the clear-history confirmation dialog's
     * text.
     */
    @SerializedName("clear_history_alert_message")
    var clearHistoryAlertMessage: String? = null

    @SerializedName("clear_history_alert_cancel_button")
    var clearHistoryAlertCancelButton: String? = null

    @SerializedName("clear_history_alert_ok_button")
    var clearHistoryAlertOkButton: String? = null
}
