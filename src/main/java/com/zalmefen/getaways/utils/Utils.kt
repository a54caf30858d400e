/*
 * Holds app-wide static helpers that need only their argument or a Context; none of them keeps
 * state between calls.
 */
package com.zalmefen.getaways.utils

import android.content.Context
import android.util.Log
import android.util.Patterns

object Utils {
    const val IS_ANALYTICS_ENABLED = true

    @JvmStatic
    fun logException(e: Exception) {
        Log.e("GetAways", "exception", e)
    }

    @JvmStatic
    fun isValidEmail(email: CharSequence?): Boolean =
        !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    @JvmStatic
    fun getSystemStatusBarSize(context: Context): Int {
        // Looks up the platform's status_bar_height dimen by name; getIdentifier returns 0 when
        // that dimen is absent, and the result is then 0 rather than a failed resource lookup.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
