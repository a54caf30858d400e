/*
 * Callback that reports whether configuration loading succeeded.
 */
package com.zalmefen.getaways.interfaces

interface OnConfigurationLoadListener {
    fun onConfigurationLoadListener(isSuccess: Boolean)
}
