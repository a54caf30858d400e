/*
 * Lets a Gson-parsed error body travel through Volley's error delivery.
 */
package com.zalmefen.getaways.communication

import com.android.volley.VolleyError

class VolleyErrorDataResponce : VolleyError() {
    var errorResponceModel: Any? = null
}
