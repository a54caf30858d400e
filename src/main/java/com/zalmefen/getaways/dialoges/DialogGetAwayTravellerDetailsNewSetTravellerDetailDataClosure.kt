/*
 * Acts as a Kotlin property reference to formatList on one bound DialogGetAwayTravellerDetailsNew
 * instance. get and set cast the receiver and go straight to that property.
 */
package com.zalmefen.getaways.dialoges

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class DialogGetAwayTravellerDetailsNewSetTravellerDetailDataClosure(travellerDetails: DialogGetAwayTravellerDetailsNew) :
    MutablePropertyReference0(travellerDetails) {
    override fun get(): Any? {
        return (receiver as DialogGetAwayTravellerDetailsNew).formatList
    }

    override val name: String get() = "formatList"

    override fun getSignature(): String {
        return "getFormatList()Ljava/lang/String;"
    }

    /**
     * A value that is not a String, including null, fails the cast with ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as DialogGetAwayTravellerDetailsNew).formatList = value as String
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(DialogGetAwayTravellerDetailsNew::class.java)
    }
}
