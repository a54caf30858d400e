/*
 * Receives the result of a clear-recent-history request and takes no action on either a response
 * or an error.
 */
package com.zalmefen.getaways.activites

import com.zalmefen.getaways.interfaces.VolleyCallListener
import com.zalmefen.getaways.models.ModelClearRecentHistory

class ClearHistoryListener : VolleyCallListener<ModelClearRecentHistory> {
    override fun onResponse(objectResponse: ModelClearRecentHistory?) {

    }

    override fun onError(errorModel: ModelClearRecentHistory?) {

    }
}
