/*
 * Callbacks for picking a hotel outlet, opening the outlet picker, and showing a redeem dialog for
 * an offer within a given detail section.
 */
package com.zalmefen.getaways.interfaces

import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailSectionsItem
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelOutletItem
import com.zalmefen.getaways.models.enthoteldetail.OffersToDisplayItem

interface OnOutletSelectListener {
    fun onOutletSelected(modelENTHotelOutletItem: ModelENTHotelOutletItem?)
    fun showOutletsSelection()
    fun showRedeemDialog(
        offerItem: OffersToDisplayItem,
        offerSectionItem: ModelENTHotelDetailSectionsItem
    )
}
