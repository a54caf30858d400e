/*
 * Hotel detail sections with string keys and integer codes 1 to 7; features and amenities match
 * EnumENTHotelDetailsIdentifiers in both key and code.
 */
package com.zalmefen.getaways.enums

enum class EnumHotelDetailsIdentifiers (val identifer:String, val intIdentifier:Int){
    /*COMMON IDENTIFIERS*/
    SECTION_HOTEL_ROOM_ITEM("section_hotel_room_item",1),
    SECTION_HOTEL_FEATURES("features",2),
    SECTION_HOTEL_AMENITIES("amenities",3),
    SECTION_HOTEL_ROOMS("rooms",4),
    SECTION_HOTEL_DETAILS("details",5),
    SECTION_HOTEL_REVIEWS("reviews",6),
    SECTION_HOTEL_CONTACTS("contacts",7)
}
