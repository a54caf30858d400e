/*
 * Holds one collapsible child row of a booking section, with its choices, labels and selection
 * state. Only childSelectedAge is observable, so data-bound views refresh when it is set.
 */
package com.zalmefen.getaways.models

import android.databinding.BaseObservable
import android.databinding.Bindable

import com.zalmefen.getaways.BR

class ModelBookingDetailCollapsableList : BaseObservable() {

    var indentifier: String? = null
    var sectionListDataSource: ArrayList<ModelBookingDataSource>? = null
    var sectionTitle: String? = null
    var sectionPlaceholder: String? = null

    /**
     * The value -1 means no age has been chosen. Every assignment notifies bindings, even when the
     * value does not change.
     */
    @Bindable
    var childSelectedAge: Int = -1
        set(value) {
            field = value
            notifyPropertyChanged(BR.childSelectedAge)
        }

    var isNotDefaultValueSet: Boolean = false
    var dropDownSelectedPosition: Int = -1
    var parentSectionTitle: String? = null
}
