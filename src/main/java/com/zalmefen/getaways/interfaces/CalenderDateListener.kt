/*
 * Callback that receives a chosen calendar date as a string.
 */
package com.zalmefen.getaways.interfaces

interface CalenderDateListener {
    fun setCalenderDate(date: String)
}
