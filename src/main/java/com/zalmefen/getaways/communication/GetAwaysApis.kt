/*
 * Supplies the URLs the client uses: fixed page links, a map directions template and the service
 * endpoints. BASE_URL, BUNDLE_URL and API_VERSION come from CLibController once, when the
 * companion object loads, keyed by the "flavor" entry of GetAways.configs, or by an empty flavor
 * if GetAways is not yet initialized. Each endpoint getter rebuilds its URL from COMPLETE_BASE_URL
 * on every read, so a "custom" flavor points all of them at customUrl.
 */
package com.zalmefen.getaways.communication

import com.zalmefen.getaways.GetAways
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.utils.CLibController

class GetAwaysApis {

    companion object {
        val HOTAL_USE_OF_USE_LINKS = "https://www.hotels-portal.example/hotel-rules-of-use"
        val RULES_OF_USE_LINKS = "https://www.hotels-portal.example/rules-of-use"
        /**
         * The two %f slots take the destination coordinates as doubles.
         */
        val GOOGLE_MAP_DIRECTION_INTENT_URL = "http://maps.google.com/maps?daddr=%f,%f"
        /**
         * This is evaluated only once, so a later change to the flavor does not update it.
         */
        private var BASE_URL: String =
            CLibController.instance.getBaseUrlOnline(if (GetAways.isInitialized) GetAways.configs?.extraParams?.get("flavor") ?: "" else "")
        private var BUNDLE_URL: String =
            CLibController.instance.getBundleUrlOnline(if (GetAways.isInitialized) GetAways.configs?.extraParams?.get("flavor") ?: "" else "")

        // The "custom" flavor uses the configured customUrl instead of the online base url
        private var COMPLETE_BASE_URL: String = BASE_URL + BUNDLE_URL
            get() = if (GetAways.isInitialized.let { GetAways.configs?.extraParams?.get("flavor") }.equals("custom")) GetAways.isInitialized.let {
                // With flavor "custom" this returns customUrl, or "" when that entry is absent;
                // for example, a customUrl of U makes HOME_END_POINT read U + "/home". Any other
                // flavor, including null, gives BASE_URL + BUNDLE_URL.
                GetAways.configs?.extraParams?.get(
                    "customUrl"
                )
            }
                ?: "" else (BASE_URL + BUNDLE_URL)
            set(value) {
                // The getter never reads this backing field, so a value assigned here is not what
                // later reads return.
                field = value
            }

        /**
         * The initializer is stored, but every read goes through the getter, so reads follow the
         * current flavor; the same holds for each endpoint below.
         */
        var HOME_END_POINT = COMPLETE_BASE_URL + "/home"
            get() = COMPLETE_BASE_URL + "/home"
        var API_VERSION =
            CLibController.instance.getApiVersion(if (GetAways.isInitialized) GetAways.configs?.extraParams?.get("flavor") ?: "" else "")
        var SEARCH_DESTINATION_END_POINT = COMPLETE_BASE_URL + "/destinations"
            get() = COMPLETE_BASE_URL + "/destinations"
        var HOTEL_LISTING_END_POINT = COMPLETE_BASE_URL + "/hotels_listing"
            get() = COMPLETE_BASE_URL + "/hotels_listing"
        var HOTEL_LISTING_END_POINT_CACHE = COMPLETE_BASE_URL + "/hotels_listing_cache"
            get() = COMPLETE_BASE_URL + "/hotels_listing_cache"
        var CONFIG_END_POINT = COMPLETE_BASE_URL + "/config"
            get() = COMPLETE_BASE_URL + "/config"
        var HOTEL_DETAIL_END_POINT = COMPLETE_BASE_URL + "/hotel_details/"
            get() = COMPLETE_BASE_URL + "/hotel_details/"
        var USER_BOOKINGS = COMPLETE_BASE_URL + "/user_bookings"
            get() = COMPLETE_BASE_URL + "/user_bookings"
        var FILTERS = COMPLETE_BASE_URL + "/filters"
            get() = COMPLETE_BASE_URL + "/filters"
        var CANCEL_POLICY_END_POINT = COMPLETE_BASE_URL + "/cancel_policy"
            get() = COMPLETE_BASE_URL + "/cancel_policy"
        var BOOKING_ENQUIRY = COMPLETE_BASE_URL + "/booking_inquiry"
            get() = COMPLETE_BASE_URL + "/booking_inquiry"
        var SEARCH_DESTINATION_CLEAR_HISTORY = COMPLETE_BASE_URL + "/clear_history"
            get() = COMPLETE_BASE_URL + "/clear_history"
        var REDEEM_OFFER = COMPLETE_BASE_URL + "/redemptions"
            get() = COMPLETE_BASE_URL + "/redemptions"
        /**
         * If config or analyticsUrl is null, toString yields "null", so the result is
         * "nullanalytics".
         */
        var ANALYTICS_END_POINT  =  "analytics"
            get() = "${Configuration.config?.analyticsUrl.toString()}analytics"
    }
}
