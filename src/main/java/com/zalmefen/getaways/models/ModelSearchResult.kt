/*
 * Describes one search hit that Gson fills from JSON, that Parcelize lets move between Android
 * components, and whose title data binding observes for changes.
 */
package com.zalmefen.getaways.models

import android.databinding.BaseObservable
import android.databinding.Bindable
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zalmefen.getaways.BR
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize and the data-class equals and hashCode use only primary-constructor values, so two
 * results that differ only by title compare equal, and copy leaves title null.
 */
@Parcelize
data class ModelSearchResult(
             @field:Expose
             @field:SerializedName("latitude")
             var latitude: String?,
             @field:Expose
             @field:SerializedName("longitude")
             var longitude: String?,
             @field:Expose
             @field:SerializedName("location_id")
             var locationId: String?,
             @field:Expose @field:SerializedName("sub_title")
             var subTitle: String?,
             @field:Expose
             @field:SerializedName("extra_params")
             var extraParams: String?,
             @field:Expose
             @field:SerializedName("search_params")
             var searchParams: Map<String, String>?,
             @field:Expose
             @field:SerializedName("search_type_id")
             var searchTypeId: String?) : BaseObservable(), Parcelable {

        // Not part of the parcel; changes are published to data binding
        @field:Bindable
        @field:SerializedName("title")
        var title: String? = null
                set(value) {
                        // The value is stored before notifying, so bound views that read title get
                        // the new value; BR.title is the generated id for this bindable property.
                        field = value
                        notifyPropertyChanged(BR.title)
                }
}
