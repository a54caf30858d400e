/*
 * Lists the analytics screen names. The identifiers mix capitalisation, spaces and underscores, so
 * they must be matched exactly as written.
 */
package com.zalmefen.getaways.analyticshandlers

enum class EnumAnalyticsScreens(val identifier: String) {
    HOME("home"),
    DESTINATION_SEARCH("Destination Search"),
    DESTINATION("Destination"),
    HOTEL_DETAIL("hotel detail"),
    REDEMPTION_CARD("redemption_card"),
    HOTEL_CHECKOUT("hotel check out"),
    HOTEL_MAP("hotel map"),
    MY_BOOKING("my booking"),
    MAP_VIEW("Map View")
}
