/*
 * Callback that delivers updated booking sections together with the empty-booking sections; either
 * list may be null.
 */
package com.zalmefen.getaways.interfaces

import com.zalmefen.getaways.models.userbookings.ModelSection
import com.zalmefen.getaways.models.userbookings.ModelSectionEmptyBooking

interface ItemDataSetChanged {
    fun onDataSetChanged(sectionLst: ArrayList<ModelSection>?, emptySectionList: ArrayList<ModelSectionEmptyBooking>?)
}
