/*
 * Offer redeemability states with string keys; the integer codes do not follow declaration order.
 */
package com.zalmefen.getaways.enums

enum class EnumEFTOfferRedeemableType(val identifier:String, val intValue:Int) {
    NON_REDEEMABLE("non_redeemable",0),
    REDEEMABLE("redeemable",2),
    REDEEMED("redeemed",1)
}
