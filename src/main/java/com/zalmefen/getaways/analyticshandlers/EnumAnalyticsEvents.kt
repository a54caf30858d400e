/*
 * Lists the analytics events the app reports. Each constant carries the exact lowercase snake_case
 * string that is sent as the event identifier.
 */
package com.zalmefen.getaways.analyticshandlers

enum class EnumAnalyticsEvents(val identifier: String) {

    CLICK_SEARCH("click_search"),
    /**
     * The identifier has no underscore between "my" and "booking", so any lookup by string must
     * use "click_mybooking" exactly.
     */
    CLICK_MY_BOOKING("click_mybooking"),
    CLICK_AD_BANNER("click_ad_banner"),
    CLICK_CLEAR_HISTORY("click_clear_history"),
    CLICK_RECENT_SEARCH("click_recent_search"),
    CLICK_HOTEL("click_hotel"),
    CLICK_POPULAR_SEARCH("click_popular_search"),

    CLICK_EDIT_SEARCH("click_edit_search"),
    CLICK_TOP_FILTERS("click_top_filters"),
    CLICK_HOW_IT_WORKS("click_how_it_works"),
    CLICK_SORT_BY("click_sort_by"),
    CLICK_FILTER("click_filter"),
    CLICK_MAP_VIEW("click_map_view"),
    CLICK_HOTEL_OFFERS("click_hotel_offers"),
    CLICK_HOTEL_DETAILS("click_hotel_details"),

    /**
     * The identifier is singular ("click_inquire_rate") even though the constant name is plural,
     * so string matching must use the identifier, not the name.
     */
    CLICK_INQUIRE_RATES("click_inquire_rate"),
    CLICK_PHONE("click_phone"),
    CLICK_INQUIRE("click_inquire"),
    CLICK_OFFER("click_offer"),
    CLICK_REDEEM("click_redeem"),

    TYPE_MERCHANT_PIN("type_merchant_pin"),
    REDEMPTION_FAIL("redemption_fail"),
    REDEMPTION_SUCCESS("redemption_success"),

    CLICK_HOTEL_ROOMS("click_hotel_rooms"),
    CLICK_REVIEWS("click_reviews"),
    CLICK_SEARCH_CRITERIA("click_search_criteria"),
    CLICK_BOOK("click_book"),

    CLICK_BOOK_PAY("click_book_pay"),

    CLICK_REVIEW_MORE("click_review_more"),

    CLICK_MAP("click_map"),
    CLICK_DIRECTIONS("click_directions"),

    CLICK_BOOK_AGAIN("click_book_again"),
}
