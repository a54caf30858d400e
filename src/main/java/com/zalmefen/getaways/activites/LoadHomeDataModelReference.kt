/*
 * Exposes the activity's dataModel as a readable and writable property reference bound to one
 * ActivityGetAwaysHome. Both get and set cast the receiver. Setting any value that is not a
 * ModelHomeDataResponse or null throws ClassCastException.
 */
package com.zalmefen.getaways.activites

import com.zalmefen.getaways.models.home.ModelHomeDataResponse
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class LoadHomeDataModelReference(home: ActivityGetAwaysHome) : MutablePropertyReference0Impl(home,
        ActivityGetAwaysHome::class.java,
        "dataModel",
        "getDataModel()Lcom/zalmefen/getaways/models/home/ModelHomeDataResponse;", 0) {

    override fun get(): Any? = (this.receiver as ActivityGetAwaysHome).dataModel

    override fun set(value: Any?) {
        (this.receiver as ActivityGetAwaysHome).dataModel = value as ModelHomeDataResponse
    }
}
