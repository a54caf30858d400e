/*
 * Names the destination search sections, each pairing a section string key with an integer code.
 */
package com.zalmefen.getaways.enums

enum class EnumDestinationSearch(val sectionIdentifier:String,val sectionIntIdentifier:Int) {
    SEARCH_LOCATION_NAME("section_selected_location",0),
    POPULAR_DESTINATION("section_popular_destination",1),
    RECENT_SEARCH("section_recent_searches",2),
    SEARCH_NO_RESULT("section_empty_view",4)
}
