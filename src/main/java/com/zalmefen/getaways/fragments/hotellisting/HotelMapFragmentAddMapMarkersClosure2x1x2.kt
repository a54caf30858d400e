/*
 * A mutable property reference bound to one HotelMapFragment, exposing its LatLngBounds.Builder
 * named builder with its getter signature and owning class. get throws until the response handler
 * first assigns a builder, and set's cast throws for null or any other type.
 */
package com.zalmefen.getaways.fragments.hotellisting

import com.google.android.gms.maps.model.LatLngBounds

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound reference to HotelMapFragment.builder
internal class HotelMapFragmentAddMapMarkersClosure2x1x2(host: HotelMapFragment) : MutablePropertyReference0(host) {
    override val name: String get() = "builder"

    override fun getSignature(): String = "getBuilder()Lcom/google/android/gms/maps/model/LatLngBounds\$Builder;"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(HotelMapFragment::class.java)

    override fun get(): Any? = (receiver as HotelMapFragment).builder

    override fun set(value: Any?) {
        (receiver as HotelMapFragment).builder = value as LatLngBounds.Builder
    }
}
