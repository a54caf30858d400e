/*
 * Hotel detail sections for offers, features and amenities, each pairing a string key with integer
 * codes 1 to 3.
 */
package com.zalmefen.getaways.enums

enum class EnumENTHotelDetailsIdentifiers(val identifer: String, val intIdentifier: Int) {
    /*COMMON IDENTIFIERS*/
    SECTION_ENT_HOTEL_OFFERS_SECTION("offers",1),
    SECTION_ENT_HOTEL_FEATURES_SECTION("features",2),
    SECTION_ENT_HOTEL_AMENITIES_SECTION("amenities",3),
}
