/*
 * Holds the search payload that Gson fills from the JSON keys named in each SerializedName
 * annotation: sections, results and a section identifier.
 */
package com.zalmefen.getaways.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ModelSearchResponseData(

        @field:SerializedName("sections")
        @field:Expose
        var sections: ArrayList<ModelSearchSeactions>,

        @field:SerializedName("search_result")
        @field:Expose
        var searchResult: ArrayList<ModelSearchResult>,

        @field:SerializedName("section_identifier")
        @field:Expose
        var sectionIdentifier: String
)
