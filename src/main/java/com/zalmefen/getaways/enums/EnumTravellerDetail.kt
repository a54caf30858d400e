/*
 * Traveller detail keys for rooms, adults, children, the child list, location and the
 * check-in/check-out date, each with an integer code from 0 to 5.
 */
package com.zalmefen.getaways.enums

enum class EnumTravellerDetail (val identifiers: String, val intValue: Int) {

    TRAVELLER_DETAIL_ROOM_IDENTIFIER("rooms", 0),
    TRAVELLER_DETAIL_ADULTS_IDENTIFIER("adults", 1),
    TRAVELLER_DETAIL_CHILDREN_IDENTIFIER("children", 2),
    TRAVELLER_DETAIL_CHILD_LIST_IDENTIFIER("child_list",3),
    TRAVELLER_DETAIL_LOCATION_DATA_IDENTIFIER("location",4),
    TRAVELLER_DETAIL_CHECK_IN_OUT_DATA_IDENTIFIER("check_in_check_out_date",5)
}
