/*
 * Request callback pair in which onError receives the same type as onResponse, and either may get
 * null.
 */
package com.zalmefen.getaways.interfaces

interface VolleyCallListener<in T> {
    fun onResponse(objectResponse: T?)
    fun onError(errorModel: T?)
}
