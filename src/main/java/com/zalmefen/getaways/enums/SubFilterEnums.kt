/*
 * Sub-filter kinds for amenities and hotels, each with a string key and an integer code of 1 or 2.
 */
package com.zalmefen.getaways.enums

enum class SubFilterEnums (val identifer:String, val intIdentifier:Int){
    AMENITIES_FILTER("amenities_filter",1),
    HOTEL_FILTER("hotel_filter",2)
}
