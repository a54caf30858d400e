/*
 * Sends debug, info and error lines to android.util.Log under the single tag GetAways, appending
 * detail straight after message with no separator. detail defaults to empty, and @JvmOverloads
 * gives Java callers the one-argument form too.
 */
package com.zalmefen.getaways.utils

import android.util.Log

object ELog {
    private const val TAG = "GetAways"

    @JvmStatic
    @JvmOverloads
    fun logDebug(message: String, detail: String = "") {
        Log.d(TAG, message + detail)
    }

    @JvmStatic
    @JvmOverloads
    fun logInfo(message: String, detail: String = "") {
        Log.i(TAG, message + detail)
    }

    @JvmStatic
    @JvmOverloads
    fun logError(message: String, detail: String = "") {
        Log.e(TAG, message + detail)
    }
}
