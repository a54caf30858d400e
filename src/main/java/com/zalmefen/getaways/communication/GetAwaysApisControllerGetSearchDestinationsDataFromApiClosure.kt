/*
 * A singleton Volley filter that matches requests tagged with SEARCH_DESTINATION_END_POINT, read
 * on each call so it follows the current base URL.
 */
package com.zalmefen.getaways.communication

import com.android.volley.Request
import com.android.volley.RequestQueue

internal object GetAwaysApisControllerGetSearchDestinationsDataFromApiClosure : RequestQueue.RequestFilter {
    override fun apply(request: Request<*>?): Boolean {
       return GetAwaysApis.SEARCH_DESTINATION_END_POINT == request?.tag
    }
}
