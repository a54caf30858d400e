/*
 * Pairs an int value with its title, and Parcelize generates the Parcelable code.
 */
package com.zalmefen.getaways.models

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ModelBookingDataSource(
        var value: Int,
        var title: String
) : Parcelable
