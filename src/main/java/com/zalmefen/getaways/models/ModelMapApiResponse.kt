/*
 * Holds the list of routes and a status string, both null when not given.
 */
package com.zalmefen.getaways.models

data class ModelMapApiResponse(
    var routes: ArrayList<ModelMapDirectionRout>?=null,
    var status:String?=null
)
