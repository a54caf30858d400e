/*
 * Callback with no arguments, asking a hotel detail view to refresh.
 */
package com.zalmefen.getaways.interfaces

interface HotelDetailRefreshListener {
    fun OnDetailRefreshListener()
}
