/*
 * Merchant details and enquiry-screen text, parsed by Gson and made Parcelable by @Parcelize.
 */
package com.zalmefen.getaways.models.hotelslisting

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
class ModelMerchantDetails(
    @SerializedName("enquiry_button_title")
    val enquiryButtonTitle: String? = "",
    var outletId: Long? = -1,
    var merchantId: Long? = -1,
    @SerializedName("merchant_enquiry_navigation_title_text")
    val merchantEnquiryNavigationTitleText: String? = "",
    @SerializedName("merchant_category_title")
    val merchantCategoryTitle: String? = "",
    @SerializedName("merchant_name")
    var merchantName: String? = "",
    @SerializedName("merchant_enquiry_bottom_text")
    val merchantEnquiryBottomText: String? = ""
) : Parcelable
