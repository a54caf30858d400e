/*
 * Parcelable holder of a section identifier and a parent position; @Parcelize generates its
 * parceling code.
 */
package com.zalmefen.getaways.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ModelCollapseableChildData(
    var collapseSectionIdentifier: String,
    var parentPosition: Int
) : Parcelable
