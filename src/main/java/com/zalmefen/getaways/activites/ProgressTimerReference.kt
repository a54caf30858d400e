/*
 * Exposes the listing activity's mCountDownTimer as a mutable property reference bound to one
 * instance. Reads and writes go straight to that field. Assigning anything other than a
 * CountDownTimer or null throws ClassCastException.
 */
package com.zalmefen.getaways.activites

import android.os.CountDownTimer
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class ProgressTimerReference(listing: ActivityGetAwaysHotelListing) : MutablePropertyReference0Impl(listing,
        ActivityGetAwaysHotelListing::class.java,
        "mCountDownTimer",
        "getMCountDownTimer()Landroid/os/CountDownTimer;", 0) {

    override fun get(): Any? = (this.receiver as ActivityGetAwaysHotelListing).mCountDownTimer

    override fun set(value: Any?) {
        (this.receiver as ActivityGetAwaysHotelListing).mCountDownTimer = value as CountDownTimer
    }
}
