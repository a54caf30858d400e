/*
 * Describes one configurable booking-detail section read from JSON through Gson, including its
 * limits and messages, images, placeholder text and ModelBookingDataSource choices. It also has
 * unannotated fields that code fills in for selection state, child rows and nested options. There
 * are two ways to copy it. The instance clone() is shallow, so the copy shares lists with the
 * source. The companion clone serializes and reparses, which gives new nested objects.
 */
package com.zalmefen.getaways.models

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Implementing Cloneable lets the inherited Object.clone used below copy the object instead of
 * throwing CloneNotSupportedException.
 */
class ModelBokingDetailConfig : Cloneable {

    @SerializedName("section_identifier")
    @Expose
    var sectionIdentifier: String? = null

    @SerializedName("section_title")
    @Expose
    var sectionTitle: String? = null

    @SerializedName("section_image_url")
    @Expose
    var sectionImgUrl: String? = null

    @SerializedName("section_max_value")
    @Expose
    var sectionMaxValue: Int = 0

    @SerializedName("section_max_message")
    @Expose
    var sectionMaxMsg: String? = null

    // Falls back to the minimum value while nothing has been selected
    var selectedItemCount: Int = 0
        get() = if (field == 0) sectionMinValue else field

    @SerializedName("section_min_message")
    @Expose
    var sectionMinMsg: String? = null

    /**
     * selectedItemCount also reports this value while its own stored value is 0. For example, with
     * min 1 and nothing stored, it reads 1.
     */
    @SerializedName("section_min_value")
    @Expose
    var sectionMinValue: Int = 0

    @SerializedName("section_accessory_right_button_image_url")
    @Expose
    var sectionAccessoryRightBtnImgUrl: String? = null

    @SerializedName("section_accessory_left_button_image_url")
    @Expose
    var sectionAccessoryLeftBtnImgUrl: String? = null

    @SerializedName("section_collapsable")
    @Expose
    var sectionCollapsable: Boolean = false

    @SerializedName("section_list_datasource")
    @Expose
    var sectionListDataSource: ArrayList<ModelBookingDataSource>? = null

    @SerializedName("section_prefix")
    @Expose
    var sectionPrefix: String? = null

    @SerializedName("section_placeholder")
    @Expose
    var sectionPlaceholder: String? = null

    @SerializedName("section_dropdown_image_url")
    @Expose
    var sectionDropdownImgUrl: String? = null

    @SerializedName("section_default_error_message")
    @Expose
    var sectionDefaulErrorMsg: String? = null

    var childList: ArrayList<ModelBookingDetailCollapsableList>? = null

    var options: ArrayList<ModelBokingDetailConfig>? = null

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // This is a field-by-field copy, so lists are shared: adding to the copy's childList also
        // changes the source.
        return super.clone()
    }

    companion object {
        // Deep copy through a JSON round trip
        fun clone(source: ModelBokingDetailConfig): ModelBokingDetailConfig {
            // toJson writes backing fields, so a stored selectedItemCount of 0 stays 0 rather than
            // the minimum fallback.
            val stringProject = Gson().toJson(source, ModelBokingDetailConfig::class.java)
            // Parsing builds new lists and nested configs, so editing the copy leaves the source
            // unchanged.
            return Gson().fromJson<ModelBokingDetailConfig>(stringProject, ModelBokingDetailConfig::class.java)
        }
    }
}
