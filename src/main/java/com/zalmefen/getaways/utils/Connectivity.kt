/*
 * Reads the active network from ConnectivityManager to answer two questions: whether a connection
 * is up, and what class of network it is. Both functions accept a null Context and treat it like
 * having no network, because the ?. chain then leaves the manager null.
 */
package com.zalmefen.getaways.utils

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

object Connectivity {

    @JvmStatic
    fun isConnected(context: Context?): Boolean {
        // A null context or missing service gives a null manager, so comparing with true yields
        // false instead of throwing.
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }

    /** The kind of network in use, as analytics reports it: "wifi", "2g", "3g", "4g", "-" or "?". */
    @JvmStatic
    fun getNetworkClass(context: Context?): String {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val info = manager?.activeNetworkInfo
        // No active network, or one that is not connected, reports "-".
        if (info == null || !info.isConnected) return "-"
        // Wi-Fi is decided by type alone, before the subtype is read; any other type falls to the
        // subtype table, so a type with an unlisted subtype gives "?".
        if (info.type == ConnectivityManager.TYPE_WIFI) return "wifi"
        return when (info.subtype) {
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN -> "2g"
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP -> "3g"
            // Only LTE maps to "4g"; any subtype not listed above, such as NETWORK_TYPE_NR, gives
            // "?".
            TelephonyManager.NETWORK_TYPE_LTE -> "4g"
            else -> "?"
        }
    }
}
