/*
 * A mutable property reference over one HotelMapFragment's mMap, giving its name, JVM getter
 * signature and owner class for reflection. Reading throws until onMapReady has set the map, and
 * set's cast throws on null or any non-GoogleMap value.
 */
package com.zalmefen.getaways.fragments.hotellisting

import com.google.android.gms.maps.GoogleMap

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound reference to HotelMapFragment.mMap
internal class HotelMapFragmentOnLowMemoryClosure(host: HotelMapFragment) : MutablePropertyReference0(host) {
    override val name: String get() = "mMap"

    override fun getSignature(): String = "getMMap()Lcom/google/android/gms/maps/GoogleMap;"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(HotelMapFragment::class.java)

    override fun get(): Any? = (receiver as HotelMapFragment).mMap

    override fun set(value: Any?) {
        (receiver as HotelMapFragment).mMap = value as GoogleMap
    }
}
