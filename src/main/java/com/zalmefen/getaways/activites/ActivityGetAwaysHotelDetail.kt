/*
 * Declares a result request code and a package-wide parameter map that must be assigned before it
 * is read.
 */
package com.zalmefen.getaways.activites

import java.util.HashMap

const val HOTEL_DETAIL_UPDATED_REQUEST_CODE = 90
internal lateinit var apiParams: HashMap<String, String>
