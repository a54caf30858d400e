/*
 * Stores the child age picked in a spinner into the list item behind the row holder it was built
 * for. It finds that item in the holder's adaptor by the row's position.
 */
package com.zalmefen.getaways.adaptors

import android.view.View
import android.widget.AdapterView

import com.zalmefen.getaways.models.ModelBookingDetailCollapsableList

class ChildAgeSelectionListener(private val holder: AdaptorTravellerDetailCollapsable.ChildListViewHolder) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(adapter: AdapterView<*>?, v: View?, spinnerItemPos: Int, lng: Long) {
            // Does nothing when the row's position has no item or the item is of another type.
            if (holder.adaptor.listOfcollapsableTravellerData.getOrNull(holder.adapterPosition) is ModelBookingDetailCollapsableList) {
                val modelItem: ModelBookingDetailCollapsableList = holder.adaptor.listOfcollapsableTravellerData.getOrNull(holder.adapterPosition) as ModelBookingDetailCollapsableList
                // Picking the first entry once a value has been set records position 0. It copies
                // that entry's value as the age only when the value is non-null.
                if (modelItem.isNotDefaultValueSet && spinnerItemPos == 0) {
                    modelItem.dropDownSelectedPosition = spinnerItemPos
                    modelItem.isNotDefaultValueSet =  true
                    if (modelItem.sectionListDataSource != null)
                        modelItem.sectionListDataSource?.get(spinnerItemPos)?.value?.let { modelItem.childSelectedAge = it }
                } else {
                    // Any other pick counts only if the position exists in the data source, and
                    // the age falls back to -1 when the entry has no value.
                    if (modelItem.sectionListDataSource?.getOrNull(spinnerItemPos) != null) {
                        modelItem.isNotDefaultValueSet =  true
                        modelItem.dropDownSelectedPosition = spinnerItemPos
                        if (modelItem.sectionListDataSource != null)
                            modelItem.childSelectedAge = modelItem.sectionListDataSource?.getOrNull(spinnerItemPos)?.value ?: -1
                    }
                }
            }
    }

    override fun onNothingSelected(parentView: AdapterView<*>?) {
    }
}
