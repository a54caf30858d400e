/*
 * Callback through which the filters dialog returns its selected filters list.
 */
package com.zalmefen.getaways.interfaces

interface FilterResultItemClick {
    fun OnFilterResultClick(localSelectedFilters: ArrayList<Any>?)
}
