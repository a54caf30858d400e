/*
 * Handles taps on the hotel offers section. Each tap logs a how-it-works click with info_type
 * "offers", then has the section's adaptor load the how-it-works popup.
 */
package com.zalmefen.getaways.adaptors.hoteldetails

import android.view.View
import com.zalmefen.getaways.analyticshandlers.AnalyticsEventJsonHandler
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsEvents
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsScreens
import org.json.JSONObject

internal class AdaptorENTHotelDetailViewHolderGetawaysEntHotelOffersSectionClosure(private val section: AdaptorENTHotelDetail.ViewHolderGetawaysEntHotelOffersSection) : View.OnClickListener {

    override fun onClick(view: View?) {
        val userJson = JSONObject()
        userJson.put("info_type", "offers")
        AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.HOTEL_DETAIL.identifier, EnumAnalyticsEvents.CLICK_HOW_IT_WORKS.identifier, userJson, true)
        // The model is read from the binding when the tap happens, so loadFaq gets null when no
        // model is bound.
        section.adaptor.loadFaq(section.itemGetawaysEntHotelOffersSectionBinding.modelENTHotelDetailSectionsItem?.howItWorkPopup)
    }
}
