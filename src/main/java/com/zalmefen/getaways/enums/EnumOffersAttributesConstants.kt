/*
 * Offer attribute keys for additional and voucher details, coded 1 and 2.
 */
package com.zalmefen.getaways.enums

enum class EnumOffersAttributesConstants(val identifier: String, val intValue:Int) {

    ADDITIONAL_DETAILS("additional_details",1),
    VOUCHERS_DETAILS("voucher_details",2)
}
