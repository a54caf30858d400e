/*
 * One route, which carries only its overview polyline.
 */
package com.zalmefen.getaways.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ModelMapDirectionRout(
    @SerializedName("overview_polyline")
    @Expose
    var overviewPolyline: ModelMapOverViewPolyLine?=null
)
