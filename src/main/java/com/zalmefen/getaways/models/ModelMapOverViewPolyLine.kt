/*
 * Wraps the points string of a route's overview polyline, or null.
 */
package com.zalmefen.getaways.models

data class ModelMapOverViewPolyLine(
    var points:String?=null
)
