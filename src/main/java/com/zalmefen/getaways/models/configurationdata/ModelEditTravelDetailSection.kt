/*
 * Describes an editable travel-detail section; Gson maps its three annotated fields from
 * snake_case keys.
 */
package com.zalmefen.getaways.models.configurationdata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ModelEditTravelDetailSection {
    var sectionTitle: String? = null
    @SerializedName("section_image_url") @Expose var sectionImgUrl: String? = null
    @SerializedName("section_identifier") @Expose var sectionIdentifier: String? = null
    @SerializedName("section_accessory_right_button_image_url") @Expose var sectionAccessoryRightBtnImgUrl: String? = null
}
