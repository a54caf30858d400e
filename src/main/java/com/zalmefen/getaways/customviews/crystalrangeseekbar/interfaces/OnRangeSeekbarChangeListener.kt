/*
 * Told the range a CrystalRangeSeekbar shows: once when it is registered, after apply(), and each
 * time the user drags a thumb.
 */
package com.zalmefen.getaways.customviews.crystalrangeseekbar.interfaces

interface OnRangeSeekbarChangeListener {
    fun valueChanged(minValue: Number, maxValue: Number)
}
