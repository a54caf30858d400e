/*
 * Exposes ModelENTHotelDetailResponse.modelHotelDetail as a reflective mutable property with no
 * arguments, bound to one response instance. Its get and set read and write that instance's field
 * directly.
 */
package com.zalmefen.getaways.models.enthoteldetail

import android.arch.lifecycle.MutableLiveData

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Property reference to ModelENTHotelDetailResponse.modelHotelDetail
internal class ModelENTHotelDetailResponseGetENTHotelDetailDataModelClosure(response: ModelENTHotelDetailResponse) : MutablePropertyReference0(response) {
    override fun get(): Any? {
        return (receiver as ModelENTHotelDetailResponse).modelHotelDetail
    }

    /**
     * The cast checks only for MutableLiveData, since its type argument is erased. A value of any
     * other class throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(value: Any?) {
        (receiver as ModelENTHotelDetailResponse).modelHotelDetail = value as MutableLiveData<ModelENTHotelDetailResponse>
    }

    override val name: String get() = "modelHotelDetail"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ModelENTHotelDetailResponse::class.java)
    }

    /**
     * Names the JVM getter of modelHotelDetail, which returns MutableLiveData.
     */
    override fun getSignature(): String {
        return "getModelHotelDetail()Landroid/arch/lifecycle/MutableLiveData;"
    }

}
