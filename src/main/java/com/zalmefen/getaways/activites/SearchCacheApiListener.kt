/*
 * Receives the result of a search-detail request and takes no action on either an error or a
 * response.
 */
package com.zalmefen.getaways.activites

import com.zalmefen.getaways.interfaces.VolleyCallListener
import com.zalmefen.getaways.models.ModelSearchDetailResponse

class SearchCacheApiListener : VolleyCallListener<ModelSearchDetailResponse> {

    override fun onError(errorModel: ModelSearchDetailResponse?) {

    }

    override fun onResponse(objectResponse: ModelSearchDetailResponse?) {

    }
}
