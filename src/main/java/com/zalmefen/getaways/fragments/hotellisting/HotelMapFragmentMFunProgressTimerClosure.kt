/*
 * A mutable property reference bound to one HotelMapFragment that gets and sets its
 * mCountDownTimer, reporting name, getter signature and owner class for reflection. get throws
 * before mFunProgressTimer first runs, and set's cast throws for null or a non-CountDownTimer
 * value.
 */
package com.zalmefen.getaways.fragments.hotellisting

import android.os.CountDownTimer

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound reference to HotelMapFragment.mCountDownTimer
internal class HotelMapFragmentMFunProgressTimerClosure(host: HotelMapFragment) : MutablePropertyReference0(host) {
    override val name: String get() = "mCountDownTimer"

    override fun getSignature(): String = "getMCountDownTimer()Landroid/os/CountDownTimer;"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(HotelMapFragment::class.java)

    override fun get(): Any? = (receiver as HotelMapFragment).mCountDownTimer

    override fun set(value: Any?) {
        (receiver as HotelMapFragment).mCountDownTimer = value as CountDownTimer
    }
}
