/*
 * A Volley request filter that matches requests whose tag equals apiTag and rejects a null
 * request.
 */
package com.zalmefen.getaways.communication

import com.android.volley.Request
import com.android.volley.RequestQueue

internal class GetAwaysApisControllerGetHotelsListFromApiClosure(private val apiTag:String) : RequestQueue.RequestFilter {
    override fun apply(request: Request<*>?): Boolean {
       return apiTag == request?.tag
    }
}
