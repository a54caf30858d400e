/*
 * Mutable holder for one section's identifier, title and image URL, each nullable.
 */
package com.zalmefen.getaways.models

data class ModelGetAwayTravellerDetailAddRoom(
        var sectionIdentifier: String?,
        var sectionTitle: String?,
        var imgUrl: String?
)
