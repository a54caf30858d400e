/*
 * Category constants, each holding a title string such as "Restaurants and Bars" as its
 * identifier.
 */
package com.zalmefen.getaways.enums

enum class EnumENTCategories(val identifier:String) {
    CATEGORY_RESTAURANTS("Restaurants and Bars"),
    CATEGORY_TRAVEL("Travel"),
    CATEGORY_BODY("Body"),
    CATEGORY_LEASURE("Leisure"),
    CATEGORY_SERVICES("Services"),
    CATEGORY_RETAIL("Retail")
}
