/*
 * Callback asking an adapter to refresh for a given filter option.
 */
package com.zalmefen.getaways.interfaces

import com.zalmefen.getaways.models.filters.Option

interface RefreshAdapterSubFilter {
    fun RefreshAdapter(option: Option)
}
